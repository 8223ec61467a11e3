/*
 * Builds the navigation menu as a list of MenuItem2 entries. The list starts with the categories
 * selected in shared preferences, then fixed favourites and watch-later entries. Up to five
 * recently viewed feeds from the local database follow, then fixed entries for sharing, more apps,
 * settings and about. findMenuItem looks a category up by key among
 * FeedCategories.getAllCategories.
 */
package com.lorravan.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorravan.R;
import com.lorravan.database.FeedDatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;

public final class MenuFactory {

    /**
     * Row cap for the recent-feeds query. It is appended to the ORDER BY clause as a LIMIT.
     */
    private static int recentLimit = 5;

    /**
     * Scans every category and returns the last one whose key equals shortCode. Returns null when
     * none matches.
     */
    public static MenuItem2 findMenuItem(String shortCode) {
        MenuItem2 menuItem2 = null;
        ArrayList<MenuItem2> menuItems = FeedCategories.getAllCategories();

        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).getKey().equals(shortCode)) {
                menuItem2 = menuItems.get(i);
            }
        }

        return menuItem2;
    }

    public static ArrayList buildMenu(SharedPreferences sharedPrefs, Context context) {
        Log.e("ERROR","Loading menu");
        Resources resources = context.getResources();
        // The preference holds keys separated by "|", so "a|b" splits into a and b. When it is
        // unset, FeedCategories.categoryOrder is split the same way.
        String selectedTopics = sharedPrefs.getString("selectedTopics", FeedCategories.categoryOrder);
        String[] selectedTopicsArray = selectedTopics.split("\\|");

        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        ArrayList<MenuItem2> allCategories = FeedCategories.getAllCategories();
        MenuItem2 item;

        // Categories are added in getAllCategories order, not in the preference's order. Each
        // match is given type "category" and the same icon.
        for (int i = 0; i < allCategories.size(); i++) {
            item = allCategories.get(i);
            if (Arrays.asList(selectedTopicsArray).contains(item.getKey())) {
                item.setType("category");
                item.setIconRes(R.drawable.device_access_storage_alt);
                menuItems.add(item);
            }
        }

        // The fixed entries get no type, so getType returns null for them. Only categories and
        // recent feeds have a type.
        menuItems.add(new MenuItem2().setKey("favourite")
                .setTitle(resources.getString(R.string.favourites))
                .setIconRes(R.drawable.favorite_alt));

        menuItems.add(new MenuItem2().setKey("watch_later")
                .setTitle(resources.getString(R.string.watch_later))
                .setIconRes(R.drawable.schedule_alt));

        // Recent feeds go between watch later and invite, so their count shifts the index of every
        // entry after them.
        addRecentFeeds(context, menuItems);

        menuItems.add(new MenuItem2().setKey("invite")
                .setTitle(resources.getString(R.string.menu_share))
                .setIconRes(R.drawable.social_add_group_alt));

        menuItems.add(new MenuItem2().setKey("moreapps")
                .setTitle(resources.getString(R.string.menu_moreapps))
                .setIconRes(R.drawable.app_list_alt));

        menuItems.add(new MenuItem2().setKey("setting")
                .setTitle(resources.getString(R.string.menu_settings))
                .setIconRes(R.drawable.action_settings_alt));

        menuItems.add(new MenuItem2().setKey("aboutus")
                .setTitle(resources.getString(R.string.menu_about))
                .setIconRes(R.drawable.action_about));


        return menuItems;
    }

    private static void addRecentFeeds(Context context, ArrayList menuItems) {
        FeedRepository feedRepository = new FeedRepository();
        int upperLimit = recentLimit;

        ArrayList<Feed> recentFeeds = new ArrayList<>();
        FeedDatabaseHelper helper = new FeedDatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        String rawQuery = "date_viewed IS NOT NULL OR date_viewed <> '' ";
        // The limit is appended to the orderBy argument, giving "date_viewed DESC LIMIT 5", which
        // returns the five rows with the latest date_viewed.
        Cursor cursor = db.query("feed", null, rawQuery, null, null, null, "date_viewed DESC LIMIT " + upperLimit);
        int i = 0;
        // Each row becomes a Feed through FeedRepository.readFeed. The cursor and helper are
        // closed before any menu item is built.
        if (cursor.moveToFirst()) {
            do {
                recentFeeds.add(i, feedRepository.readFeed(cursor));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        Feed feed;
        for (i = 0; i < recentFeeds.size(); i++) {
            feed = recentFeeds.get(i);
            // Recent feeds are keyed by the feed's shortcode and given type "feed". The feed's
            // thumbnail goes into summary.
            menuItems.add(new MenuItem2().setKey(feed.getShortcode())
                    .setType("feed")
                    .setTitle(feed.getName())
                    .setIconRes(R.drawable.feed_list)
                    .setSummary(feed.getThumbnail()));
        }
    }
}
