/*
 * Follows the channel list opened from the main menu. The first opening tries a download that
 * fails; then ChannelDownloadTask, run by hand against the local server, fills the list and stores
 * the channels. After a second, failed download, a new opening shows the cached list. Tapping a
 * channel returns a result that MainActivity turns into the current section and a drawer entry.
 * channel builds one JSON channel whose thumbnail is a png path, which the server always answers
 * with the image.
 */
package com.lorravan.gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lorravan.FeedListActivity;
import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.d.AppUtils;
import com.lorravan.lib.FeedManager;
import com.lorravan.lib.FeedRepository;
import com.lorravan.lib.MenuItem2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChannelListTest extends AppTestBase {

    private String channel(String shortcode, String name) {
        return "{\"category_shortcode\":\"10\",\"category_name\":\"Cancer\",\"name\":\"" + name + "\",\"thumbnail\":\""
                + url("/" + shortcode + ".png") + "\",\"follower_count\":\"12\",\"last_feed_updated_date\":\"x\",\"shortcode\":\"" + shortcode + "\"}";
    }

    @Test
    public void channelsAreDownloadedSavedListedThenCachedAndATapOpensOne() {
        MainActivity main = startMain(true, rss());
        shadowOf(main).clickMenuItem(R.id.menu_channels);
        Intent open = nextStarted(main);

        // the first opening downloads: nothing answers at the real host here
        FeedListActivity first = Robolectric.buildActivity(FeedListActivity.class, open).setup().get();
        idle();
        // The failed first download is reported in an alert dialog with the connection error text.
        assertEquals(main.getString(R.string.msg_error_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // the same download, served here
        pages.put("/api/feed-data", "[" + channel("health_a", "Health Today") + "," + channel("health_b", "Sugar Watch") + "]");
        FeedListFragment fragment = (FeedListFragment) first.getFragmentManager().getFragments().get(0);
        // Runs the download on the same fragment and activity that the failed opening created, so
        // its result lands in the list already on screen.
        new ChannelDownloadTask(fragment, first, "json_feed_categorymostrecent").execute(new String[]{url("/api/feed-data")});
        idle();
        ListView list = (ListView) first.findViewById(R.id.feeditemlist);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Health Today", text(row, R.id.feedName));
        assertEquals("12", text(row, R.id.feedFollowers));
        waitForImage(row, R.id.feedThumbnail);
        // Both channels from the JSON were stored, as the repository reads back two.
        assertEquals(2, new FeedRepository().loadFeeds(main).size());

        // a failed download keeps the cached copy, which the next opening reads
        new ChannelDownloadTask(fragment, first, "json_feed_categorymostrecent").execute(new String[]{url("/none")});
        idle();

        // within two hours: read from the cache, no download
        FeedListActivity again = Robolectric.buildActivity(FeedListActivity.class, open).setup().get();
        idle();
        // The latest dialog is a progress dialog rather than a new error alert, showing that this
        // opening made no failed download.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        list = (ListView) again.findViewById(R.id.feeditemlist);
        assertEquals(2, list.getCount());

        // Caches the channel's feed under "feed" + shortcode, so opening it after the tap needs no
        // download.
        FeedManager.saveCachedJson(main, "feedhealth_b", rss(item("Sugar", "health_b", null)));
        list.performItemClick(null, 1, 1);
        ShadowActivity channels = shadowOf(again);
        assertTrue(again.isFinishing());
        // The tap finishes the channel list with a result; Robolectric doesn't pass it back by
        // itself, so it is handed to main here.
        shadowOf(main).receiveResult(open, channels.getResultCode(), channels.getResultIntent());
        idle();
        assertEquals("health_b", AppUtils.getPreference(main, "current_value", ""));
        assertEquals("feed", AppUtils.getPreference(main, "current_type", ""));
        // The main list's first row shows the image for the cached item that has no image of its
        // own.
        waitForImage(row(main, 0), R.id.feedImage); // the stored channel's thumbnail

        ListView drawer = (ListView) main.findViewById(R.id.drawer);
        // The entry at count minus 5 is expected to be the channel just opened, now listed in the
        // drawer as a feed.
        int recent = drawer.getCount() - 5;
        MenuItem2 item = (MenuItem2) drawer.getItemAtPosition(recent);
        assertEquals("Sugar Watch", item.getTitle());
        assertEquals("feed", item.getType());
        waitForImage(drawer.getAdapter().getView(recent, null, drawer), R.id.menuIcon);
    }
}
