/*
 * Menu entry with chaining setters. key identifies the entry, and iconRes holds a drawable
 * resource id. MenuFactory sets type to "category" or "feed" and leaves it null on its fixed
 * entries.
 */
package com.lorravan.lib;

public final class MenuItem2 {

    private String key;
    private String type;
    private String title;
    /**
     * Defaults to "" so getSummary is non-null for items that never call setSummary; the other
     * String fields start null.
     */
    private String summary = "";
    private String subtitle;
    /**
     * Drawable resource id, 0 until setIconRes is called.
     */
    private int iconRes;

    public MenuItem2 setIconRes(int iconRes) {
        this.iconRes = iconRes;

        return this;
    }

    public MenuItem2 setKey(String key) {
        this.key = key;

        return this;
    }

    public String getKey() {
        return key;
    }

    public MenuItem2 setType(String type) {
        this.type = type;

        return this;
    }

    public String getType() {
        return type;
    }

    public MenuItem2 setTitle(String title) {
        this.title = title;

        return this;
    }

    public String getTitle() {
        return title;
    }

    public MenuItem2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;

        return this;
    }

    public String getSummary() {
        return summary;
    }

    public MenuItem2 setSummary(String summary) {
        this.summary = summary;

        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

}
