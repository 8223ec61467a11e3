package com.lorravan.lib;

import android.content.Context;

/**
 * Keeps downloaded JSON by key, in the app's private preferences.
 */
public final class FeedManager {

    private static final String CACHE_NAME = "json_cache";

    public static void saveCachedJson(Context context, String key, String json) {
        context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    /** Gives "" when nothing is stored under key. */
    public static String readCachedJson(Context context, String key) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
