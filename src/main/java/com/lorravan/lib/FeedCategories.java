/*
 * Static configuration for the feed browser: default sort, category ordering strings, paging
 * numbers and display switches, plus factories that build the category menu and the sort choices.
 * String keys tie these together: defaultSort, the first category key and the first sort option's
 * shortcode are all mostrecent, and every non-empty token in categoryOrder and topTravelOrder is a
 * key produced by getAllCategories. All fields are public static and non-final, so a change made
 * anywhere is seen by every reader in the process.
 */
package com.lorravan.lib;

import java.util.ArrayList;

/**
 * apiKey, which Feed.buildFeedUrl reads as FeedCategories.apiKey, is not declared in this class
 * and so is inherited statically from ConfigBase or one of its ancestors.
 */
public final class FeedCategories extends ConfigBase {

    /**
     * Must stay equal to a shortcode returned by getSortOptions, here the first option's; its
     * display text is held separately in defaultSortLabel, so changing one means changing the
     * other to match.
     */
    public static String defaultSort = "mostrecent";
    public static String defaultSortLabel = "Most Recent";
    /**
     * Pipe-separated keys. Split on the pipe, it gives 32 tokens: the 31 keys of getAllCategories,
     * each exactly once, plus one empty token between 6 and 2. The sequence differs from the
     * list's own order; here 10 follows mostrecent, while in the list 12 does.
     */
    public static String categoryOrder = "mostrecent|10|7|23|20|22|4|17|11|30|24|13|8|31|29|26|5|3|14|9|19|25|18|28|12|6||2|16|27|15|21";
    /**
     * Ten keys, all found in categoryOrder, in an order of their own; like categoryOrder, it
     * begins with mostrecent.
     */
    public static String topTravelOrder = "mostrecent|10|20|6|22|11|7|26|5|12";
    /**
     * pageSize and maxFeedCount are plain non-final ints with no bounds check in this class, so
     * zero or negative values are not rejected here.
     */
    public static int pageSize = 5;
    public static int maxFeedCount = 9;
    /**
     * Both display switches default to on and, like the other fields, can be flipped at runtime
     * for the whole process.
     */
    public static boolean showCategories = true;
    public static boolean showSortOptions = true;

    /**
     * Builds a fresh list on every call, so a caller may reorder or trim it without affecting
     * later calls. The raw ArrayList return type means callers must cast each element to
     * MenuItem2. There are 31 entries, each pairing a string key with a title and subtitle, and no
     * key repeats.
     */
    public static ArrayList getAllCategories() {
        ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
        // The only entry whose subtitle is plain text; it matches defaultSortLabel, and its key
        // matches defaultSort.
        items.add(new MenuItem2().setKey("mostrecent").setTitle("\u1021\u101e\u1005\u1039\u1019\u103a\u102c\u1038").setSubtitle("Most Recent"));
        // For every numeric key except 20, the subtitle string is identical to the title.
        items.add(new MenuItem2().setKey("12").setTitle("\u1021\u101c\u103d\u1021\u1015").setSubtitle("\u1021\u101c\u103d\u1021\u1015"));
        items.add(new MenuItem2().setKey("7").setTitle("\u1006\u102e\u1038\u1001\u103a\u102d\u1033\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1006\u102e\u1038\u1001\u103a\u102d\u1033\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("4").setTitle("\u1031\u101e\u103c\u1038\u1010\u102d\u102f\u1038\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010").setSubtitle("\u1031\u101e\u103c\u1038\u1010\u102d\u102f\u1038\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010"));
        items.add(new MenuItem2().setKey("17").setTitle("\u1031\u101e\u103c\u1038\u1021\u102c\u1038\u1014\u100a\u1039\u1038\u1031\u101b\u102c\u1002\u102b").setSubtitle("\u1031\u101e\u103c\u1038\u1021\u102c\u1038\u1014\u100a\u1039\u1038\u1031\u101b\u102c\u1002\u102b"));
        items.add(new MenuItem2().setKey("22").setTitle("\u1031\u101c\u103b\u1016\u1010\u1039\u103b\u1001\u1004\u1039\u1038\u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1031\u101c\u103b\u1016\u1010\u1039\u103b\u1001\u1004\u1039\u1038\u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("11").setTitle("\u108f\u103d\u101c\u102f\u1036\u1038\u1031\u101b\u102c\u1002\u102b/ \u1000\u102c\u1000\u103c\u101a\u1039\u1014\u100a\u1039\u1038\u1019\u103a\u102c\u1038").setSubtitle("\u108f\u103d\u101c\u102f\u1036\u1038\u1031\u101b\u102c\u1002\u102b/ \u1000\u102c\u1000\u103c\u101a\u1039\u1014\u100a\u1039\u1038\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("26").setTitle("\u1019\u103a\u1000\u1039\u1005\u102d\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038").setSubtitle("\u1019\u103a\u1000\u1039\u1005\u102d\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038"));
        items.add(new MenuItem2().setKey("23").setTitle("\u1021\u101e\u100a\u1039\u1038\u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010").setSubtitle("\u1021\u101e\u100a\u1039\u1038\u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010"));
        items.add(new MenuItem2().setKey("21").setTitle("\u1031\u1000\u103a\u102c\u1000\u1039\u1000\u1015\u1039\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1031\u1000\u103a\u102c\u1000\u1039\u1000\u1015\u1039\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("10").setTitle("\u1000\u1004\u1039\u1006\u102c\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1000\u1004\u1039\u1006\u102c\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037\u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        // Here the subtitle is only the title's last space-separated word rather than the whole
        // title.
        items.add(new MenuItem2().setKey("20").setTitle("\u1000\u102d\u102f\u101a\u1039\u101d\u1014\u1039 \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("30").setTitle("\u1001\u102b\u1038\u1014\u102c\u1031\u101b\u102c\u1002\u102b").setSubtitle("\u1001\u102b\u1038\u1014\u102c\u1031\u101b\u102c\u1002\u102b"));
        items.add(new MenuItem2().setKey("24").setTitle("\u1005\u102d\u1010\u1039\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038\u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1005\u102d\u1010\u1039\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038\u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("13").setTitle("\u1006\u102e\u1038\u1031\u101b\u102c\u1002\u102b").setSubtitle("\u1006\u102e\u1038\u1031\u101b\u102c\u1002\u102b"));
        items.add(new MenuItem2().setKey("8").setTitle("\u1006\u1036\u101e\u102c\u1038\u103b\u1015\u1086\u1014\u102c").setSubtitle("\u1006\u1036\u101e\u102c\u1038\u103b\u1015\u1086\u1014\u102c"));
        items.add(new MenuItem2().setKey("31").setTitle("\u1014\u102c\u1038 \u108f\u103d\u102c\u1031\u1001\u102b\u1004\u1039\u1038 \u101c\u100a\u1039\u1031\u1001\u103a\u102c\u1004\u1039\u1038").setSubtitle("\u1014\u102c\u1038 \u108f\u103d\u102c\u1031\u1001\u102b\u1004\u1039\u1038 \u101c\u100a\u1039\u1031\u1001\u103a\u102c\u1004\u1039\u1038"));
        items.add(new MenuItem2().setKey("29").setTitle("\u1015\u1014\u1039\u1038\u1014\u102c\u101b\u1004\u1039\u1000\u103a\u1015\u1039\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1015\u1014\u1039\u1038\u1014\u102c\u101b\u1004\u1039\u1000\u103a\u1015\u1039\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("5").setTitle("\u101d\u102d\u1010\u1039\u1001\u103a\u1014\u100a\u1039\u1038\u1019\u103a\u102c\u1038").setSubtitle("\u101d\u102d\u1010\u1039\u1001\u103a\u1014\u100a\u1039\u1038\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("3").setTitle("\u101e\u1005\u1039\u101e\u102e\u1038\u1019\u103a\u102c\u1038\u104f\u1031\u1000\u102c\u1004\u1039\u1038\u1000\u103a\u102d\u1033\u1038\u1019\u103a\u102c\u1038").setSubtitle("\u101e\u1005\u1039\u101e\u102e\u1038\u1019\u103a\u102c\u1038\u104f\u1031\u1000\u102c\u1004\u1039\u1038\u1000\u103a\u102d\u1033\u1038\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("14").setTitle("\u101e\u103c\u102c\u1038\u108f\u103d\u1004\u1039\u1037 \u1001\u1036\u1010\u103c\u1004\u1039\u1038").setSubtitle("\u101e\u103c\u102c\u1038\u108f\u103d\u1004\u1039\u1037 \u1001\u1036\u1010\u103c\u1004\u1039\u1038"));
        items.add(new MenuItem2().setKey("9").setTitle("\u101f\u1004\u1039\u1038\u101e\u102e\u1038\u101f\u1004\u1039\u1038\u101b\u103c\u1000\u1039\u1019\u103a\u102c\u1038 \u104f\u1031\u1000\u102c\u1004\u1039\u1038\u1000\u103a\u102d\u1033\u1038\u1019\u103a\u102c\u1038").setSubtitle("\u101f\u1004\u1039\u1038\u101e\u102e\u1038\u101f\u1004\u1039\u1038\u101b\u103c\u1000\u1039\u1019\u103a\u102c\u1038 \u104f\u1031\u1000\u102c\u1004\u1039\u1038\u1000\u103a\u102d\u1033\u1038\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("19").setTitle("\u1021\u1005\u102c\u1021\u102d\u1019\u1039\u1031\u101b\u102c\u1002\u102b").setSubtitle("\u1021\u1005\u102c\u1021\u102d\u1019\u1039\u1031\u101b\u102c\u1002\u102b"));
        items.add(new MenuItem2().setKey("25").setTitle("\u1021\u1006\u1005\u1039\u1021\u103b\u1019\u1005\u1039\u1031\u101b\u102c\u1004\u1039\u1031\u101b\u102c\u1002\u102b\u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1021\u1006\u1005\u1039\u1021\u103b\u1019\u1005\u1039\u1031\u101b\u102c\u1004\u1039\u1031\u101b\u102c\u1002\u102b\u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("18").setTitle("\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u1019\u102e\u1038\u1031\u101b\u102c\u1002\u102b").setSubtitle("\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u1019\u102e\u1038\u1031\u101b\u102c\u1002\u102b"));
        items.add(new MenuItem2().setKey("28").setTitle("\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u102c\u1038\u1010\u102d\u102f\u1095\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038").setSubtitle("\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u102c\u1038\u1010\u102d\u102f\u1095\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038"));
        items.add(new MenuItem2().setKey("6").setTitle("\u1021\u1031\u1011\u103c\u1031\u1011\u103c\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038\u1017\u101f\u102f\u101e\u102f\u1010").setSubtitle("\u1021\u1031\u1011\u103c\u1031\u1011\u103c\u1000\u103a\u1014\u1039\u1038\u1019\u102c\u1031\u101b\u1038\u1017\u101f\u102f\u101e\u102f\u1010"));
        items.add(new MenuItem2().setKey("2").setTitle("\u1021\u1031\u101b\u103b\u1015\u102c\u1038").setSubtitle("\u1021\u1031\u101b\u103b\u1015\u102c\u1038"));
        items.add(new MenuItem2().setKey("16").setTitle("\u1021\u1031\u1021\u1038\u1019\u102d\u1010\u102f\u1015\u1039\u1031\u1000\u103c\u1038").setSubtitle("\u1021\u1031\u1021\u1038\u1019\u102d\u1010\u102f\u1015\u1039\u1031\u1000\u103c\u1038"));
        items.add(new MenuItem2().setKey("27").setTitle("\u1021\u103b\u1001\u102c\u1038\u1021\u101b\u102c\u1019\u103a\u102c\u1038").setSubtitle("\u1021\u103b\u1001\u102c\u1038\u1021\u101b\u102c\u1019\u103a\u102c\u1038"));
        items.add(new MenuItem2().setKey("15").setTitle("\u1021\u1090\u102d\u102f\u1038\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038").setSubtitle("\u1021\u1090\u102d\u102f\u1038\u1031\u101b\u102c\u1002\u102b \u108f\u103d\u1004\u1039\u1037 \u1017\u101f\u102f\u101e\u102f\u1010\u1019\u103a\u102c\u1038"));
        return items;
    }

    /**
     * Returns a new raw list on each call, as getAllCategories does; both options share the group
     * toptravel and differ only in shortcode and label.
     */
    public static ArrayList getSortOptions() {
        ArrayList<SortOption> sortOptions = new ArrayList<SortOption>();
        // Shortcode and label match defaultSort and defaultSortLabel, so the configured default is
        // always the first option in this list.
        sortOptions.add(new SortOption().setShortcode("mostrecent").setGroup("toptravel").setLabel("Most Recent"));
        // mostpopular appears only here and is not one of the category keys used in the order
        // strings.
        sortOptions.add(new SortOption().setShortcode("mostpopular").setGroup("toptravel").setLabel("Most Popular"));
        return sortOptions;
    }
}
