/*
 * Item detail screen. The title and description take the chosen font, and the date and large image
 * are filled in. The Previous and Next buttons move one index through the same list and ignore
 * moves past either end.
 */
package com.lorravan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravan.d.ImageLoaderHelper;
import com.lorravan.lib.FeedItem;

import java.util.ArrayList;

/**
 * Shows the "obj" item, and steps to the items before and after it in "objs" by position.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The FeedItem list from the "objs" extra. IntentExtrasWriter.packItems drops ads and
     * renumbers positions densely, so an item's position is its index here.
     */
    private ArrayList items;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.btnPrevious).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);

        items = (ArrayList) getIntent().getSerializableExtra("objs");
        FeedItem item = (FeedItem) getIntent().getSerializableExtra("obj");
        // With no "obj" extra, the first item shows.
        showItem(item == null ? 0 : item.getPosition());
    }

    private void showItem(int position) {
        // An out-of-range move returns before position changes, so Previous at index 0 or Next at
        // the last index does nothing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        this.position = position;
        FeedItem item = (FeedItem) items.get(position);

        TextView title = (TextView) findViewById(R.id.detailTitle);
        TextView description = (TextView) findViewById(R.id.detailDescription);
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        applyFont(title);
        applyFont(description);
        ((TextView) findViewById(R.id.detailDate)).setText(item.getPubDate());
        ImageLoaderHelper.display((ImageView) findViewById(R.id.detailImage), item.getImageLarge(), null);
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than btnNext counts as Previous: from index 2, Next shows 3 and
        // Previous shows 1.
        showItem(position + (view.getId() == R.id.btnNext ? 1 : -1));
    }
}
