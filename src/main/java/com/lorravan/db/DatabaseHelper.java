/*
 * SQLite helper for saved items. It creates the table that MainActivity.saveItem fills, one row
 * per save.
 */
package com.lorravan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved items database: one "feed_item" table, whose saved_type is "favourite" or
 * "watch_later".
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // A separate file from feeds.db; both start at version 1.
        super(context, "items.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names are the keys MainActivity.saveItem writes. All but id are TEXT, so
        // image_available holds "true" or "false".
        db.execSQL("CREATE TABLE feed_item (id INTEGER PRIMARY KEY AUTOINCREMENT, video_id TEXT, title TEXT, content TEXT,"
                + " category_shortcode TEXT, category_name TEXT, source TEXT, feed_shortcode TEXT, link TEXT, link_text TEXT,"
                + " link_share TEXT, duration TEXT, image_available TEXT, image_small TEXT, image_medium TEXT,"
                + " image_large TEXT, saved_type TEXT, date_created TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
