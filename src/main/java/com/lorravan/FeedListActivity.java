package com.lorravan;

import android.content.Intent;
import android.os.Bundle;

import com.lorravan.d.AppUtils;
import com.lorravan.gui.FeedListFragment;
import com.lorravan.gui.ItemSelectionListener;
import com.lorravan.lib.Feed;
import com.lorravan.lib.FeedCategories;

/**
 * The channels of the section the main screen shows; a tapped channel goes back to it.
 */
public class FeedListActivity extends BaseActivity implements ItemSelectionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(FeedListFragment.newInstance(
                AppUtils.getPreference(this, "current_type", "category"),
                AppUtils.getPreference(this, "current_value", FeedCategories.defaultSort),
                AppUtils.getPreference(this, "current_title", FeedCategories.defaultSortLabel)));
    }

    /** Marks the feed viewed, which puts it among the recent feeds, and hands it to the main screen. */
    @Override
    public void onItemSelected(Feed feed) {
        feed.setDateViewed(AppUtils.getTimestamp());
        feed.save(this);
        setResult(RESULT_OK, new Intent().putExtra("shortcode", feed.getShortcode()).putExtra("name", feed.getName()));
        finish();
    }
}
