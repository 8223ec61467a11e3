/*
 * SQLite helper for the channel database. It creates the feed table on first open and answers
 * which stored channels are marked as not followed.
 */
package com.lorravan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The feeds (channels) database: one "feed" table.
 */
public final class FeedDatabaseHelper extends SQLiteOpenHelper {

    public FeedDatabaseHelper(Context context) {
        // Version 1; the schema is made only in onCreate, when the database file does not exist
        // yet.
        super(context, "feeds.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is TEXT, so flags such as is_followed hold the strings "true" and
        // "false".
        db.execSQL("CREATE TABLE feed (id INTEGER PRIMARY KEY AUTOINCREMENT, shortcode TEXT, category_shortcode TEXT,"
                + " category_name TEXT, name TEXT, thumbnail TEXT, rank TEXT, follower_count TEXT, is_followed TEXT,"
                + " date_viewed TEXT, date_updated TEXT, date_created TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Shortcodes of the stored feeds that are not followed. */
    public ArrayList getExcludes() {
        ArrayList<String> excludes = new ArrayList<String>();
        // Matches the exact string "false", so rows whose is_followed is null or any other value
        // are left out.
        Cursor cursor = getReadableDatabase().query("feed", new String[]{"shortcode"}, "is_followed = ?",
                new String[]{"false"}, null, null, null);
        while (cursor.moveToNext()) {
            excludes.add(cursor.getString(0));
        }
        cursor.close();
        return excludes;
    }
}
