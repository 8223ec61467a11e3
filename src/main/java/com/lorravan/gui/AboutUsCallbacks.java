package com.lorravan.gui;

/**
 * Implemented by the activity that hosts AboutUsFragment.
 */
public interface AboutUsCallbacks {
}
