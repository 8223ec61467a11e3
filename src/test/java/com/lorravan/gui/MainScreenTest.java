/*
 * Exercises the main screen: the drawer, first-run help, section loading from cache and by
 * download, saved lists, the row popup menu, detail paging, native ads, settings and the drawer's
 * outward links. Each test starts MainActivity through the base class with an RSS body cached for
 * the default section, then works through views, menu clicks and started intents. Downloads to the
 * app's own host fail, so a test that needs fresh data serves it from pages and runs the load task
 * directly. Images load on other threads and are awaited with waitForImage.
 */
package com.lorravan.gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.webkit.WebView;

import com.facebook.ads.NativeAd;
import com.lorravan.DetailActivity;
import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.SettingsActivity;
import com.lorravan.WebViewActivity;
import com.lorravan.lib.FeedCategories;
import com.lorravan.lib.FeedItem;
import com.lorravan.lib.FeedManager;
import com.lorravan.lib.MenuItem2;
import com.lorravan.lib.ZawgyiWebViewClient;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    /**
     * Three rows: a regular item with an image, an item from feed searchmyanmarad that the first
     * test expects to lay out without a favourite button, and an item with no image.
     */
    private String section() {
        return rss(item("Screening vans", "health_a", "/a.png"), item("Find a clinic", "searchmyanmarad", "/promo.png"),
                item("Walking after meals", "health_b", null));
    }

    /**
     * Clicks every entry whose key matches, then idles so the section load or activity start it
     * triggers is processed.
     */
    private static void clickDrawer(MainActivity main, String key) {
        ListView drawer = (ListView) main.findViewById(R.id.drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (key.equals(((MenuItem2) drawer.getItemAtPosition(i)).getKey())) {
                drawer.performItemClick(null, i, i);
            }
        }
        idle();
    }

    @Test
    public void firstStartShowsDrawerHelpAndTheCachedSection() {
        MainActivity main = startMain(true, section());

        ListView drawer = (ListView) main.findViewById(R.id.drawer);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < drawer.getCount(); i++) {
            titles.add(((MenuItem2) drawer.getItemAtPosition(i)).getTitle());
        }
        assertEquals("Lorravan", titles.get(0));
        // Besides one entry per category, the drawer holds seven more: the first title and the six
        // fixed entries at the end. Ten categories would give 17 titles.
        assertEquals(FeedCategories.getAllCategories().size(), titles.size() - 7);
        assertEquals(Arrays.asList("Favourites", "Watch later", "Invite friends", "More apps", "Settings", "About us"),
                titles.subList(titles.size() - 6, titles.size()));
        // The home button opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());

        // first run: cache only, so no failed download, and the help over the list until Back
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertEquals(1, main.getFragmentManager().getBackStackEntryCount());
        assertTrue(main.isFirstRun());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content) instanceof HelpFragment);
        main.getFragmentManager().popBackStackImmediate(); // Back; Robolectric's onBackPressed only finishes
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());

        // A title opened from cache ends in a space; the refresh test below sees the downloaded
        // title without one.
        assertEquals("Most Recent ", main.getTitle().toString());
        assertEquals(3, rows(main).getCount());
        View regular = row(main, 0);
        assertEquals("Screening vans", text(regular, R.id.feedItemTitle));
        // The pubDate "Tue, 15 Dec 2026 08:00:00 GMT" shows as "15 Dec 2026".
        assertEquals("15 Dec 2026", text(regular, R.id.feedItemStats));
        waitForImage(regular, R.id.feedItemImage);
        View promo = row(main, 1);
        // The promo row has no favourite view at all, not merely a hidden one.
        assertNull(promo.findViewById(R.id.feedItemFav));
        assertEquals("Find a clinic", text(promo, R.id.feedItemTitle));
        waitForImage(promo, R.id.feedItemImage);
        // The row whose item has no image keeps its play button invisible.
        assertEquals(View.INVISIBLE, row(main, 2).findViewById(R.id.feedItemPlay).getVisibility());
    }

    @Test
    public void sectionsOpenWithRowsAndTitleAndRefreshDownloadsAnew() {
        MainActivity main = startMain(true, rss(item("Recent", "health_a", null)));
        ItemListFragment list = fragment(main);
        // Cache keys join type and value, "category" + "10" and "feed" + "health_b", matching the
        // arguments openSection gets below.
        FeedManager.saveCachedJson(main, "category10", rss(item("Cancer care", "health_a", null)));
        FeedManager.saveCachedJson(main, "feedhealth_b", rss(item("Sugar", "health_b", null), item("Salt", "health_b", null)));

        list.openSection("category", "10", "Cancer", false);
        idle();
        assertEquals("Cancer ", main.getTitle().toString());
        assertEquals("Cancer care", text(row(main, 0), R.id.feedItemTitle));
        list.openSection("category", "mostrecent", "Most Recent", false);
        idle();
        assertEquals("Recent", text(row(main, 0), R.id.feedItemTitle));
        list.openSection("feed", "health_b", "Sugar Watch", false);
        idle();
        assertEquals("Sugar Watch ", main.getTitle().toString());
        assertEquals(2, rows(main).getCount());
        // Opening a feed records its value in the current_value preference.
        assertEquals("health_b", com.lorravan.d.AppUtils.getPreference(main, "current_value", ""));

        // refresh runs the same tasks with a download, served here
        pages.put("/feed", rss(item("New today", "health_b", null)));
        // Runs the refresh task directly with the local url. The assertion below shows the
        // downloaded body written to the feedhealth_b cache, replacing the two cached rows.
        new ItemListLoadTask(list, main, "Sugar Watch", "feedhealth_b", true).execute(new String[]{url("/feed")});
        idle();
        assertEquals("Sugar Watch", main.getTitle().toString());
        assertEquals("New today", text(row(main, 0), R.id.feedItemTitle));
        assertEquals(pages.get("/feed"), FeedManager.readCachedJson(main, "feedhealth_b"));
    }

    @Test
    public void failedDownloadFallsBackToTheCacheAndAlerts() {
        MainActivity main = startMain(true, section());
        // Refresh downloads from the app's own host, which fails here; the three cached rows must
        // stay.
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        idle();

        assertEquals(3, rows(main).getCount());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(main.getString(R.string.msg_error_connection), shadowOf(alert).getMessage());
        // After the failure the refresh item is still visible; menu is read as a field of
        // MainActivity.
        assertTrue(main.menu.findItem(R.id.menu_refresh).isVisible());
    }

    @Test
    public void savedRowsShowInTheirListsAndRemoveTakesThemAway() {
        MainActivity main = startMain(true, section());
        // Row 0 is saved as a favourite and row 2 for watch later; each list should then show only
        // its own row.
        row(main, 0).findViewById(R.id.feedItemFav).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        row(main, 2).findViewById(R.id.feedItemLater).performClick();

        clickDrawer(main, "favourite");
        assertEquals("Favourites", main.getTitle().toString());
        assertEquals(1, rows(main).getCount());
        View saved = row(main, 0);
        assertEquals("Screening vans", text(saved, R.id.feedItemTitle));
        // Inside the favourites list the favourite button is hidden, since the row is already
        // saved.
        assertEquals(View.INVISIBLE, saved.findViewById(R.id.feedItemFav).getVisibility());
        saved.findViewById(R.id.feedItemOptions).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent share = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://news/" + "Screening vans".hashCode(), share.getStringExtra(Intent.EXTRA_TEXT));
        // Remove takes the row out of the list once idle runs, leaving it empty.
        saved.findViewById(R.id.feedItemRemove).performClick();
        idle();
        assertEquals(0, rows(main).getCount());

        clickDrawer(main, "watch_later");
        assertEquals("Walking after meals", text(row(main, 0), R.id.feedItemTitle));
        // Reopening favourites still shows nothing, so the removal was stored, not only dropped
        // from the view.
        clickDrawer(main, "favourite");
        assertEquals(0, rows(main).getCount());
    }

    @Test
    public void rowMenuRowTapAndPlay() {
        MainActivity main = startMain(true, section());
        FeedItem first = (FeedItem) rows(main).getItemAtPosition(0);

        row(main, 0).findViewById(R.id.feedItemOptions).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_webview, 0);
        Intent web = nextStarted(main);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The page's content view holds the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(webView).getWebViewClient() instanceof ZawgyiWebViewClient);
        assertEquals(first.getLink(), shadowOf(webView).getLastLoadedUrl());

        row(main, 0).findViewById(R.id.feedItemOptions).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent share = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("via Lorravan", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://news/" + "Screening vans".hashCode(), share.getStringExtra(Intent.EXTRA_TEXT));

        row(main, 2).findViewById(R.id.feedItemOptions).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_detail, 0);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, nextStarted(main)).setup().get();
        assertEquals("Walking after meals", text(detail.getWindow().getDecorView(), R.id.detailTitle));
        // Previous from the third item shows the second. Two Next taps then go to the third and
        // stay there, so Next doesn't move past the last item.
        detail.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Find a clinic", text(detail.getWindow().getDecorView(), R.id.detailTitle));
        detail.findViewById(R.id.btnNext).performClick();
        detail.findViewById(R.id.btnNext).performClick();
        assertEquals("Walking after meals", text(detail.getWindow().getDecorView(), R.id.detailTitle));

        rows(main).performItemClick(row(main, 0), 0, 0);
        Intent tapped = nextStarted(main);
        assertEquals(DetailActivity.class.getName(), tapped.getComponent().getClassName());
        // The tapped row's FeedItem travels as the serializable extra "obj" and keeps its list
        // position, 0.
        assertEquals(0, ((FeedItem) tapped.getSerializableExtra("obj")).getPosition());

        // Play on the row with an image opens a dialog that loads the full image; its close button
        // dismisses it.
        row(main, 0).findViewById(R.id.feedItemPlay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitForImage(dialog.getWindow().getDecorView(), R.id.full_image);
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nativeAdsStandAtAdPositionsAndLaterAdsReplaceThem() {
        // Eight stories are enough for the first ad position to fall inside the list, so one ad
        // makes nine rows.
        String[] items = new String[8];
        for (int i = 0; i < items.length; i++) {
            items[i] = item("Story " + i, "health_a", null);
        }
        MainActivity main = startMain(true, rss(items));
        ItemListFragment list = fragment(main);
        // Ads are given before the section reloads, and the reload places them among the stories.
        list.updateItems(new ArrayList<>(Arrays.asList(new NativeAd("Clinic", "Open late", "Visit", url("/c.png"), url("/i.png")))));
        list.loadCurrentSection(false);
        idle();

        assertEquals(9, rows(main).getCount());
        View ad = row(main, FeedCategories.AD_POSITIONS[0]);
        assertEquals("Clinic", text(ad, R.id.feedTitle));
        assertEquals("Visit", text(ad, R.id.btnView));
        waitForImage(ad, R.id.feedImage);
        // Story 3 sitting at row 4 shows the ad was placed before it, pushing later stories down
        // by one.
        assertEquals("Story 3", text(row(main, 4), R.id.feedItemTitle));

        // A later ad list, applied without a reload, takes the same slot in place; the count stays
        // nine, and empty image urls are accepted.
        list.updateItems(new ArrayList<>(Arrays.asList(new NativeAd("Pharmacy", "24 hours", "Call", "", ""))));
        assertEquals(9, rows(main).getCount());
        assertEquals("Pharmacy", text(row(main, FeedCategories.AD_POSITIONS[0]), R.id.feedTitle));
    }

    @Test
    public void settingsCheckboxChangesTheFont() {
        MainActivity main = startMain(true, rss());
        assertEquals("ZAWGYIONE.TTF", main.getFontName());
        clickDrawer(main, "setting");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(main)).setup().get();
        // The checkbox is the first child of the settings content view and starts checked,
        // matching the ZAWGYIONE.TTF default.
        CheckBox zawgyi = (CheckBox) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(zawgyi.isChecked());
        zawgyi.performClick();
        assertEquals(FeedCategories.DEFAULT_FONT, main.getFontName());
    }

    @Test
    public void inviteMoreAppsAndAboutFromTheDrawer() {
        MainActivity main = startMain(true, rss());
        clickDrawer(main, "invite");
        // The invite intent wraps the send intent in EXTRA_INTENT, and its text ends with the
        // store url.
        Intent invite = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getString(R.string.url_playstore)));
        clickDrawer(main, "moreapps");
        assertEquals(main.getString(R.string.url_moreapps), nextStarted(main).getDataString());
        clickDrawer(main, "aboutus");
        assertEquals("com.lorravan.AboutUsActivity", nextStarted(main).getComponent().getClassName());
    }
}
