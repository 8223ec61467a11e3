package com.lorravan;

/**
 * What the fragments ask of their host activity about the app and the display.
 */
public interface AppInfoProvider {
    /** The manifest's versionName. */
    String getAppVersion();

    /** The display density. */
    float getScale();
}
