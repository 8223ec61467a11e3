/*
 * Mutable description of one sort choice, holding a shortcode, a group and a display label; each
 * setter returns the same instance, so an option can be built in one chained expression.
 */
package com.lorravan.lib;

public final class SortOption {

    private String shortcode;
    private String group;
    private String label;

    public SortOption setShortcode(String shortcode) {
        this.shortcode = shortcode;
        return this;
    }

    public String getShortcode() {
        return shortcode;
    }

    public SortOption setGroup(String group) {
        this.group = group;
        return this;
    }

    public String getGroup() {
        return group;
    }

    public SortOption setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
