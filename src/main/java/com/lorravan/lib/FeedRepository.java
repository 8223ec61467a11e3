/*
 * Builds Feed lists from the local feed table and from a server JSON array, and joins data across
 * them by shortcode. loadFeeds walks the table newest-first, handing each row to readFeed.
 * mergeFeeds copies follow state and view date from one list onto another, and attachFeeds links
 * feed items to their stored feed.
 */
package com.lorravan.lib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorravan.database.FeedDatabaseHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedRepository {

    private static Feed newFeed() {
        return new Feed();
    }

    /**
     * Mutates the Feed objects inside to and returns that same list. For each feed in to, every
     * entry in from with an equal shortcode overwrites its follow flag and view date, so with
     * duplicates the last match wins. Unmatched feeds keep their values, and a feed in to with a
     * null shortcode throws NullPointerException.
     */
    public static ArrayList mergeFeeds(ArrayList to, ArrayList from) {
        Feed feedTo;
        Feed feedFrom;
        for (int i = 0; i < to.size(); i++) {
            feedTo = ((Feed) to.get(i));
            for (int ii = 0; ii < from.size(); ii++) {
                feedFrom = ((Feed) from.get(ii));
                if (feedTo.getShortcode().equals(feedFrom.getShortcode())) {
                    feedTo.setIsFollowed(feedFrom.getIsFollowed());
                    feedTo.setDateViewed(feedFrom.getDateViewed());
                }
            }
            to.set(i, feedTo);
        }
        return to;
    }

    /**
     * Reads only the row the cursor is on and never moves it. A missing column throws
     * IllegalArgumentException, and date_updated is not read, so loaded feeds carry a null update
     * date.
     */
    public Feed readFeed(Cursor cursor) {
        Feed feed = newFeed();

        feed.setShortcode(cursor.getString(cursor.getColumnIndexOrThrow("shortcode")));
        feed.setCategoryShortcode(cursor.getString(cursor.getColumnIndexOrThrow("category_shortcode")));
        feed.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
        feed.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        feed.setThumbnail(cursor.getString(cursor.getColumnIndexOrThrow("thumbnail")));
        feed.setRank(cursor.getString(cursor.getColumnIndexOrThrow("rank")));
        feed.setFollowerCount(cursor.getString(cursor.getColumnIndexOrThrow("follower_count")));
        feed.setIsFollowed(cursor.getString(cursor.getColumnIndexOrThrow("is_followed")));
        feed.setDateViewed(cursor.getString(cursor.getColumnIndexOrThrow("date_viewed")));

        return feed;
    }

    public ArrayList loadFeeds(Context context) {
        ArrayList<Feed> feeds = new ArrayList<Feed>();

        SQLiteDatabase db = (new FeedDatabaseHelper(context)).getReadableDatabase();
        // Fetches all rows, newest date_created first; an empty table skips the loop and yields an
        // empty list.
        Cursor cursor = db.query("feed", null, null, null, null, null, "date_created DESC");
        if (cursor.moveToFirst()) {
            int i = 0;
            while (true) {
                // i always equals the list's current size here, so add(i, ...) appends in cursor
                // order.
                feeds.add(i, readFeed(cursor));
                i++;
                if (!cursor.moveToNext())
                    break;
            }
        }
        cursor.close();
        db.close();

        return feeds;
    }

    /**
     * Sets seven fields from each JSON object, mapping last_feed_updated_date to the update date;
     * rank, follow flag and view date stay null.
     */
    public ArrayList parseFeeds(JSONArray feedItems) {
        ArrayList<Feed> feeds = new ArrayList<Feed>();

        try {
            for (int i = 0; i < feedItems.length(); i++) {
                JSONObject feedInfo = feedItems.getJSONObject(i);
                Feed feed = newFeed();
                feed.setCategoryShortcode(feedInfo.getString("category_shortcode"));
                feed.setCategoryName(feedInfo.getString("category_name"));
                feed.setName(feedInfo.getString("name"));
                feed.setThumbnail(feedInfo.getString("thumbnail"));
                feed.setFollowerCount(feedInfo.getString("follower_count"));
                feed.setDateUpdated(feedInfo.getString("last_feed_updated_date"));
                feed.setShortcode(feedInfo.getString("shortcode"));

                feeds.add(i, feed);
            }
        } catch (Exception e) {
            // parsing stops at the first malformed item; items parsed so far are kept
        }
        return feeds;
    }

    /**
     * Reloads the whole feed table on each call, then gives each FeedItem the last stored feed
     * with a matching shortcode. Items without a match are left unchanged, and every element of
     * items must be a FeedItem or the cast throws.
     */
    public void attachFeeds(Context context, ArrayList items) {
        ArrayList<Feed> feeds = loadFeeds(context);
        FeedItem item;
        Feed feed;
        for (int i = 0; i < items.size(); i++) {
            item = (FeedItem) items.get(i);
            for(int ii = 0; ii < feeds.size(); ii++) {
                feed = feeds.get(ii);
                if(item.getFeedShortCode().equals(feed.getShortcode())) {
                    item.setFeedInfo(feed);
                }
            }
        }
    }
}
