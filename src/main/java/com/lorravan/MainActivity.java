/*
 * Main screen: a drawer of sections built from the preferences, shown and hidden from the home
 * button, and one ItemListFragment. Every section choice, refresh, channel pick or return from
 * settings is routed to that fragment. Ads from NativeAdsManager go to the same fragment. Items
 * can be saved to the items database or opened in DetailActivity and WebViewActivity. On the first
 * start, a help page is stacked over the list.
 */
package com.lorravan;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.lorravan.c.IntentExtrasWriter;
import com.lorravan.d.AppUtils;
import com.lorravan.db.DatabaseHelper;
import com.lorravan.gui.DrawerAdapter;
import com.lorravan.gui.HelpFragment;
import com.lorravan.gui.ItemDetailListener;
import com.lorravan.gui.ItemListFragment;
import com.lorravan.lib.FeedCategories;
import com.lorravan.lib.FeedItem;
import com.lorravan.lib.MenuFactory;
import com.lorravan.lib.MenuItem2;

import java.util.ArrayList;

/**
 * The main screen: the drawer of sections and the item list of the current one.
 */
public class MainActivity extends BaseActivity implements ItemDetailListener, AdapterView.OnItemClickListener, NativeAdsManager.Listener {

    /** The options menu, kept so the list can hide and show refresh. */
    public Menu menu;
    private ItemListFragment fragment;
    private ListView drawer;
    /**
     * Boxed so that null can mean "not read yet"; isFirstRun fills it once.
     */
    private Boolean firstRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        drawer = (ListView) findViewById(R.id.drawer);
        drawer.setOnItemClickListener(this);
        buildDrawer();

        fragment = new ItemListFragment();
        // The list goes in first, and the help fragment is added later to the same container, so
        // it is drawn above the list.
        getFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        if (isFirstRun()) {
            // Put on the back stack, so Back removes the help page and leaves the list underneath.
            getFragmentManager().beginTransaction().add(R.id.content, new HelpFragment()).addToBackStack(null).commit();
        }

        // This activity is the listener, so loaded ads come back through onAdsLoaded.
        new NativeAdsManager().loadAds(this);
    }

    /** True on the app's first start only, for the whole of that start. */
    public boolean isFirstRun() {
        // The preference is set to "false" on the first read, so the answer is cached here. On a
        // first start the preference gives "true", later calls still return true, and the next
        // start reads "false".
        if (firstRun == null) {
            firstRun = AppUtils.getPreference(this, "first_run", "true").equals("true");
            savePreference("first_run", "false");
        }
        return firstRun;
    }

    private void buildDrawer() {
        ArrayList items = MenuFactory.buildMenu(getSharedPreferences(FeedCategories.PREF_NAME, Context.MODE_PRIVATE), this);
        // The header sits at index 0. It has no type and its key "header" matches no branch in
        // onItemClick, so tapping it only hides the drawer.
        items.add(0, new MenuItem2().setKey("header").setTitle(getString(R.string.app_name)));
        // The font name is fixed when the adapter is made, which is why onActivityResult rebuilds
        // the drawer after the settings screen.
        drawer.setAdapter(new DrawerAdapter(this, R.layout.drawer_item, items, getFontName()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem2 item = (MenuItem2) parent.getItemAtPosition(position);
        String key = item.getKey();

        // Topic and channel entries pass their own key as the section value; the saved lists map
        // favourite to the "fav" type.
        if ("category".equals(item.getType()) || "feed".equals(item.getType())) {
            fragment.openSection(item.getType(), key, item.getTitle(), true);
        } else if (key.equals("favourite")) {
            fragment.openSection("fav", key, item.getTitle(), true);
        } else if (key.equals("watch_later")) {
            fragment.openSection("watch_later", key, item.getTitle(), true);
        } else if (key.equals("invite")) {
            share(getString(R.string.download_app) + " " + getString(R.string.url_playstore), getString(R.string.app_name));
        } else if (key.equals("moreapps")) {
            openUrl(getString(R.string.url_moreapps));
        } else if (key.equals("setting")) {
            // Started for a result so that onActivityResult rebuilds the drawer and reloads the
            // list on return.
            startActivityForResult(new Intent(this, SettingsActivity.class), 0);
        } else if (key.equals("aboutus")) {
            startActivity(new Intent(this, AboutUsActivity.class));
        }
        drawer.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return true;
            case R.id.menu_refresh:
                fragment.loadCurrentSection(true);
                return true;
            case R.id.menu_channels:
                // FeedListActivity answers with the chosen channel's shortcode and name, which
                // onActivityResult opens.
                startActivityForResult(new Intent(this, FeedListActivity.class), 0);
                return true;
            case R.id.menu_messages:
                startActivity(new Intent(this, MessageActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Back from the channels or the settings: a chosen channel opens, else the section reloads in the new font. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both screens use request code 0, so the two cases are told apart by data alone.
        // FeedListActivity returns an intent only when a channel is tapped; closing the settings
        // screen, or backing out of the channels, brings none and leads to a reload.
        buildDrawer();
        if (data != null) {
            fragment.openSection("feed", data.getStringExtra("shortcode"), data.getStringExtra("name"), true);
        } else {
            fragment.loadCurrentSection(false);
        }
    }

    @Override
    public void onAdsLoaded(ArrayList<NativeAd> ads) {
        fragment.updateItems(ads);
    }

    public void showCategoryTitle(String title) {
        setTitle(title);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** Keeps the item under action ("favourite" or "watch_later") in the columns that ItemListFragment reads back. */
    public void saveItem(FeedItem item, String action) {
        // The keys match the feed_item columns of DatabaseHelper: the description goes to content,
        // the category to source and the action label to link_text.
        ContentValues values = new ContentValues();
        values.put("video_id", item.getVideoId());
        values.put("title", item.getTitle());
        values.put("content", item.getDescription());
        values.put("category_shortcode", item.getCategoryShortcode());
        values.put("category_name", item.getCategoryName());
        values.put("source", item.getCategory());
        values.put("feed_shortcode", item.getFeedShortCode());
        values.put("link", item.getLink());
        values.put("link_text", item.getActionLabel());
        values.put("link_share", item.getLinkShare());
        values.put("duration", item.getDuration());
        // Stored as the text "true" or "false", since the column is TEXT.
        values.put("image_available", String.valueOf(item.getImageAvailable()));
        values.put("image_small", item.getImageSmall());
        values.put("image_medium", item.getImageMedium());
        values.put("image_large", item.getImageLarge());
        values.put("saved_type", action);
        values.put("date_created", AppUtils.getTimestamp());
        // Inserts without checking for an existing video_id, so saving the same item twice gives
        // two rows.
        new DatabaseHelper(this).getWritableDatabase().insert("feed_item", null, values);

        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
    }

    public void openWebView(String url) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url));
    }

    public void openDetail(FeedItem item, ArrayList items) {
        Intent intent = new Intent(this, DetailActivity.class);
        // packItems drops ads and renumbers positions before both extras are written, and
        // DetailActivity relies on that to index its list.
        IntentExtrasWriter.packItems(intent, item, items);
        startActivity(intent);
    }

    @Override
    public void onItemDetail(FeedItem result, ArrayList items) {
        openDetail(result, items);
    }
}
