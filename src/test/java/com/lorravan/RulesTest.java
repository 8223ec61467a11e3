/*
 * Robolectric tests that pin the rules of the parsers, the URL builders, feed merging and storage,
 * intent packing, the drawer menu, the AppUtils helpers and PaddedCheckBox. Each test feeds small
 * literal inputs and checks exact outputs, so a changed format or order shows up as a failed
 * equality.
 */
package com.lorravan;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.facebook.ads.NativeAd;
import com.lorravan.b.PaddedCheckBox;
import com.lorravan.c.IntentExtrasWriter;
import com.lorravan.d.AppUtils;
import com.lorravan.lib.ArticleParser;
import com.lorravan.lib.Feed;
import com.lorravan.lib.FeedCategories;
import com.lorravan.lib.FeedItem;
import com.lorravan.lib.FeedParser;
import com.lorravan.lib.FeedRepository;
import com.lorravan.lib.MenuFactory;
import com.lorravan.lib.MenuItem2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android classes on the JVM, so preferences, intents and views work
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The test application context, used for the preferences and the feed storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds one RSS item whose title is "T " plus the link. A null image drops the image tag,
     * while an empty string keeps an empty tag.
     */
    private static String item(String link, String image, String pubDate) {
        return "<item><title>T " + link + "</title><link>" + link + "</link>" + (image == null ? "" : "<image>" + image + "</image>")
                + "<feed_short_code>f</feed_short_code><imageLarge>L</imageLarge><pubDate>" + pubDate + "</pubDate>"
                + "<contentNoHtml>C</contentNoHtml><category>K</category></item>";
    }

    @Test
    public void parseFeedMapsTagsFlagsImagesAndStopsAtABadDate() {
        String date = "Tue, 15 Dec 2026 08:00:00 GMT";
        // Four items: the third has an unparseable date, and d comes after it.
        ArrayList items = new FeedParser().parseFeed("<rss><channel><title>x</title>" + item("a", "I", date) + item("b", null, date)
                + item("c", "I", "yesterday") + item("d", "I", date) + "</channel></rss>");

        // Parsing stops at the bad date: a and b are kept, and c and d are both dropped.
        assertEquals(2, items.size());
        FeedItem a = (FeedItem) items.get(0);
        assertEquals("T a", a.getTitle());
        assertEquals("a", a.getLink());
        // The video id is the MD5 of the link.
        assertEquals(AppUtils.md5("a"), a.getVideoId());
        assertEquals("I", a.getImageSmall());
        // The medium and large images both come from imageLarge; the small one comes from image.
        assertEquals("L", a.getImageMedium());
        assertEquals("L", a.getImageLarge());
        assertEquals("f", a.getFeedShortCode());
        // The pubDate is cut down to day, month and year.
        assertEquals("15 Dec 2026", a.getPubDate());
        assertEquals("C", a.getDescription());
        assertEquals("K", a.getCategory());
        assertTrue(a.getImageAvailable());
        assertFalse(((FeedItem) items.get(1)).getImageAvailable());
        assertEquals(1, ((FeedItem) items.get(1)).getPosition());

        // an empty image tag leaves the image unset; English dates parse on a device in another language
        Locale locale = Locale.getDefault();
        // The default locale is changed only for this parse and restored in finally, so later code
        // sees the old one.
        Locale.setDefault(Locale.GERMANY);
        try {
            items = new FeedParser().parseFeed("<rss><channel>" + item("e", "", date) + item("f", "I", date) + "</channel></rss>");
        } finally {
            Locale.setDefault(locale);
        }
        // Both items survive, so the English dates still parse under a German default locale.
        assertEquals(2, items.size());
        assertEquals("", ((FeedItem) items.get(0)).getImageSmall());
        assertFalse(((FeedItem) items.get(0)).getImageAvailable());
    }

    @Test
    public void fromAdBuildsASponsoredItem() {
        // The fourth NativeAd argument fills the small and medium images, and the fifth fills the
        // large one.
        FeedItem ad = new FeedParser().fromAd(new NativeAd("Title", "Body", "Go", "cover", "icon"));
        assertEquals("Title", ad.getTitle());
        assertEquals("Body", ad.getDescription());
        assertEquals("Go", ad.getActionLabel());
        assertEquals("fbad", ad.getFeedShortCode());
        assertEquals("cover", ad.getImageSmall());
        assertEquals("cover", ad.getImageMedium());
        assertEquals("icon", ad.getImageLarge());
        assertTrue(ad.getImageAvailable());
    }

    @Test
    public void feedParsingKeepsWhatCameBeforeABadItemAndArticlesFailWhole() throws Exception {
        String good = "{\"category_shortcode\":\"1\",\"category_name\":\"N\",\"name\":\"%s\",\"thumbnail\":\"t\","
                + "\"follower_count\":\"3\",\"last_feed_updated_date\":\"u\",\"shortcode\":\"%s\"}";
        // The middle object has only a name, which breaks the parse.
        ArrayList feeds = new FeedRepository().parseFeeds(new JSONArray("[" + String.format(good, "A", "a")
                + ",{\"name\":\"B\"}," + String.format(good, "C", "c") + "]"));
        // Only A is kept: parsing ends at the bad object, so C after it is lost too.
        assertEquals(1, feeds.size());
        assertEquals("u", ((Feed) feeds.get(0)).getDateUpdated());

        String article = "{\"id\":\"%s\",\"title\":\"t\",\"body\":\"b\",\"image\":\"\",\"type\":\"x\",\"url\":\"u\"}";
        assertEquals(1, new ArticleParser().parseArticles(new JSONArray("[" + String.format(article, "1") + "]")).size());
        // One article whose id is not numeric makes the whole result null rather than a shorter
        // list.
        assertNull(new ArticleParser().parseArticles(new JSONArray("[" + String.format(article, "1") + ","
                + String.format(article, "x") + "]")));
    }

    private static Feed feed(String shortcode, String name) {
        Feed feed = new Feed();
        feed.setShortcode(shortcode);
        feed.setName(name);
        return feed;
    }

    @Test
    public void mergeSaveAndExcludes() {
        Feed stored = feed("a", "old");
        stored.setIsFollowed("false");
        stored.setDateViewed("2026-12-01 10:00:00");
        // Fresh feeds are merged with stored ones by shortcode: a arrives from the server named
        // "new", and from storage as not followed and with a view time.
        ArrayList merged = FeedRepository.mergeFeeds(new ArrayList<>(Arrays.asList(feed("a", "new"), feed("b", "B"))),
                new ArrayList<>(Arrays.asList(stored)));
        // The stored follow flag and view time carry over onto the fresh copy of a.
        assertEquals("false", ((Feed) merged.get(0)).getIsFollowed());
        assertEquals("2026-12-01 10:00:00", ((Feed) merged.get(0)).getDateViewed());
        // b has no stored match, so its view time stays null.
        assertNull(((Feed) merged.get(1)).getDateViewed());

        String home = FeedItem.buildFeedUrl(context, "home", "v", "1.0", 2f);
        // Before anything is saved, the excludes parameter is present but empty.
        assertTrue(home.endsWith("&excludes="));
        long id = stored.save(context);
        // Saving the merged copy returns the same row id, so the second save updates the stored
        // row instead of adding one.
        assertEquals(id, ((Feed) merged.get(0)).save(context));
        ArrayList loaded = new FeedRepository().loadFeeds(context);
        assertEquals(1, loaded.size());
        // One row remains, and it holds the later name.
        assertEquals("new", ((Feed) loaded.get(0)).getName());
        // With a stored as not followed, the home URL now ends with excludes=a; the home type also
        // carries the topTravelOrder category list.
        assertEquals("http://www.feedhub.example/feed?start=0&type=home&value=v&category_shortcodes="
                + FeedCategories.topTravelOrder + "&limit=20&excludes=a", FeedItem.buildFeedUrl(context, "home", "v", "1.0", 2f));
    }

    @Test
    public void feedUrls() {
        // A numeric category gives start, cat and limit parameters, with a page size of 20.
        assertEquals("http://www.feedhub.example/feed?start=0&cat=10&limit=20", FeedItem.buildFeedUrl(context, "category", "10", "1", 1f));
        // The "mostrecent" category gives the bare feed address with no query.
        assertEquals("http://www.feedhub.example/feed", FeedItem.buildFeedUrl(context, "category", "mostrecent", "1", 1f));
        // Feed values are form-encoded: the space becomes + and & becomes %26.
        assertEquals("http://www.feedhub.example/feed?start=0&type=feed&value=a+b%26c&limit=20",
                FeedItem.buildFeedUrl(context, "feed", "a b&c", "1", 1f));
        // Saved-item sections have no remote URL, so the builder gives "".
        assertEquals("", FeedItem.buildFeedUrl(context, "fav", "x", "1", 1f));
        // Feed.buildFeedUrl adds the app version, the screen width as a float (720f prints as
        // 720.0) and os=android.
        assertTrue(Feed.buildFeedUrl("category", "10", "1.2", 720f)
                .endsWith("&type=category&value=10&appver=1.2&screen-width=720.0&os=android"));
    }

    @Test
    public void packItemsSkipsAdsKeepsPositionsDenseAndFindsObjByVideoId() {
        FeedItem a = new FeedItem();
        a.setVideoId("a");
        FeedItem b = new FeedItem();
        b.setVideoId("b");
        FeedItem ad = new FeedItem().setNativeAd(new NativeAd("t", "b", "c", "", ""));
        Intent intent = new Intent();
        // The chosen item b sits after an ad in the list a, ad, b.
        ArrayList packed = IntentExtrasWriter.packItems(intent, b, new ArrayList<>(Arrays.asList(a, ad, b)));

        // The ad is dropped, and the rest keep their order.
        assertEquals(Arrays.asList(a, b), packed);
        // Positions are dense after the ad is dropped: b moves from index 2 to 1.
        assertEquals(1, b.getPosition());
        assertEquals(packed, intent.getSerializableExtra("objs"));
        // The "obj" extra carries the renumbered position, which DetailActivity uses as its index
        // into "objs".
        assertEquals(1, ((FeedItem) intent.getSerializableExtra("obj")).getPosition());
    }

    @Test
    public void menuHasTheSelectedTopicsInCategoryOrderThenTheFixedEntries() {
        SharedPreferences prefs = context.getSharedPreferences(FeedCategories.PREF_NAME, Context.MODE_PRIVATE);
        // commit rather than apply, so buildMenu reads the topics at once; the stored order is 10
        // then 7.
        prefs.edit().putString("selectedTopics", "10|7").commit();
        ArrayList<String> keys = new ArrayList<>();
        for (Object item : MenuFactory.buildMenu(prefs, context)) {
            keys.add(((MenuItem2) item).getKey());
        }
        // Topics come out in category order, 7 before 10, followed by the six fixed entries that
        // MainActivity.onItemClick handles.
        assertEquals(Arrays.asList("7", "10", "favourite", "watch_later", "invite", "moreapps", "setting", "aboutus"), keys);
        // findMenuItem finds 26 although it was not selected, and gives null for an unknown key.
        assertEquals("26", MenuFactory.findMenuItem("26").getKey());
        assertNull(MenuFactory.findMenuItem("nope"));
    }

    @Test
    public void appUtilsHelpers() {
        // The standard MD5 test vector for "abc", as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppUtils.md5("abc"));
        assertEquals("a,b,c", AppUtils.joinItems(",", new ArrayList<>(Arrays.asList("a", "b", "c"))));
        assertEquals("", AppUtils.joinItems(",", new ArrayList<>()));
        assertTrue(AppUtils.containsValue(new int[]{3, 9}, 9));
        assertFalse(AppUtils.containsValue(new int[0], 9));
        // Timestamps have the form year-month-day hour:minute:second, with zero-padded fields.
        assertTrue(AppUtils.getTimestamp().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // A key this test has not written yet reads as on.
        assertTrue(AppUtils.isTrueSetting(context));
        SharedPreferences prefs = context.getSharedPreferences(FeedCategories.PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(FeedCategories.SETTING_KEY, "no").commit();
        // Any stored value but "false" counts as on, even "no".
        assertTrue(AppUtils.isTrueSetting(context));
        prefs.edit().putString(FeedCategories.SETTING_KEY, "false").commit();
        assertFalse(AppUtils.isTrueSetting(context));
    }

    @Test
    public void pairSwapState() {
        AppUtils pair = new AppUtils();
        pair.setPendingValues(3, 7);
        pair.setSwapped(true);
        // While swapped, the current X is the second pending value, and primary and secondary read
        // 3 and 7.
        assertEquals(7, pair.getCurrentX());
        assertEquals(3, pair.getPrimary());
        assertEquals(7, pair.getSecondary());

        pair.setPendingValues(Integer.MIN_VALUE, 9);
        // With Integer.MIN_VALUE as the first value, the swapped pair reads X 9 and Y 3.
        assertEquals(9, pair.getCurrentX());
        assertEquals(3, pair.getCurrentY());
        pair.setSwapped(false);
        // Once unswapped, X reads 0 and Y reads 9.
        assertEquals(0, pair.getCurrentX());
        assertEquals(9, pair.getCurrentY());

        pair.setDefaultValues(5, 6);
        pair.setSwapped(true);
        // After setDefaultValues(5, 6), swapping reads the defaults 5 and 6.
        assertEquals(5, pair.getCurrentX());
        assertEquals(6, pair.getCurrentY());
    }

    @Test
    public void paddedCheckBoxAddsItsPadding() {
        CheckBox plain = new CheckBox(context);
        PaddedCheckBox padded = new PaddedCheckBox(context);
        // PaddedCheckBox adds 10 pixels to the left compound padding and 5 to the top and bottom,
        // compared with a plain CheckBox.
        assertEquals(plain.getCompoundPaddingLeft() + 10, padded.getCompoundPaddingLeft());
        assertEquals(plain.getCompoundPaddingTop() + 5, padded.getCompoundPaddingTop());
        assertEquals(plain.getCompoundPaddingBottom() + 5, padded.getCompoundPaddingBottom());
    }
}
