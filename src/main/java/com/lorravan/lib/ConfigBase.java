package com.lorravan.lib;

/**
 * Settings and status codes, held once and reached as FeedCategories.X and AppConstants.X alike.
 */
public class ConfigBase {

    public static final String PREF_NAME = "lorravan_prefs";
    public static final String STATUS_OK = "ok";
    public static final String STATUS_ERROR = "error";
    /** Preference that turns the Zawgyi font on ("true") or off ("false"). */
    public static final String SETTING_KEY = "setting_zawgyi";
    /** Font name meaning the system typeface. */
    public static final String DEFAULT_FONT = "default";
    /** List positions at which native ads stand. */
    public static int[] AD_POSITIONS = {3, 9};
    /** Sent to the feed-data server; this build has no key of its own. */
    public static String apiKey = "";
}
