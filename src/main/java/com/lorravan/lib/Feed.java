/*
 * Carries one feed's fields as strings and writes them to the SQLite feed table, using shortcode
 * as the lookup key. save opens the helper's database and queries for rows with the same
 * shortcode. It then inserts a new row stamped with a creation time, or rewrites the newest
 * matching row by its id. buildFeedUrl uses no instance state; it builds the remote request from
 * its arguments plus the API key read through FeedCategories.
 */
package com.lorravan.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorravan.database.FeedDatabaseHelper;
import com.lorravan.d.AppUtils;

import java.io.Serializable;

public final class Feed implements Serializable {

    /**
     * Every field, counts, rank and dates included, is a string that starts null; save writes a
     * null field as SQL NULL rather than skipping the column, so saving a partly filled feed
     * clears those columns on update.
     */
    private String shortcode = null;
    private String name = null;
    private String thumbnail = null;
    private String categoryShortcode = null;
    private String categoryName = null;
    private String rank = null;
    private String followerCount = null;
    private String isFollowed = null;
    private String dateViewed = null;
    private String dateUpdated = null;

    /**
     * Arguments are appended as given with no URL encoding, and the float prints in Java's default
     * form, so a width of 360 becomes screen-width=360.0.
     */
    public static String buildFeedUrl(String type, String category, String version, float screenWidth) {
        return "http://www.feedhost.example/api/feed-data?apikey=" + FeedCategories.apiKey + "&type=" + type + "&value=" + category + "&appver=" + version + "&screen-width=" + screenWidth + "&os=android";
    }

    /**
     * Saves the current feed into the feed table
     *
     * @param context App context
     * @return id of the inserted or updated row
     */
    public long save(Context context) {
        // Replaced by the new row id on insert, where Android returns -1 if the insert fails, or
        // by the existing row's id on update.
        long id = 0;

        FeedDatabaseHelper dbHelper = new FeedDatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // cv values container
        ContentValues values = new ContentValues();

        // check if feed exists
        String selection = "shortcode =  ?";
        String[] selectionArgs = {shortcode};
        SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
        // Ordered by date_created descending, so when several rows share a shortcode the most
        // recently created one is the row that gets updated.
        Cursor cursor = readableDb.query("feed", null, selection, selectionArgs, null, null, "date_created DESC");
        // An empty result is closed and nulled here, which lets the single null check further down
        // choose between insert and update.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            cursor = null;
        }

        // prepare data
        values.put("shortcode", shortcode);
        values.put("category_shortcode", categoryShortcode);
        values.put("category_name", categoryName);
        values.put("name", name);
        values.put("thumbnail", thumbnail);
        values.put("rank", rank);
        values.put("follower_count", followerCount);
        values.put("is_followed", isFollowed);
        values.put("date_viewed", dateViewed);
        values.put("date_updated", dateUpdated);

        if (cursor == null) {
            // insert data
            values.put("date_created", AppUtils.getTimestamp());
            id = db.insert("feed", "", values);
        } else {
            // update
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            cursor.close();
            // Only the row with that id changes; other rows with the same shortcode are left as
            // they were.
            db.update("feed", values, "id = ?", new String[]{String.valueOf(id)});
        }
        dbHelper.close();

        return id;
    }

    /*
    * Getters and setters
    * */
    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getName() {
        return name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryShortcode(String categoryShortcode) {
        this.categoryShortcode = categoryShortcode;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDateViewed() {
        return dateViewed;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setDateViewed(String dateViewed) {
        this.dateViewed = dateViewed;
    }
}
