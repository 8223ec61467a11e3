/*
 * Gives the resource id of the header drawable to the code that asks for it.
 */
package com.lorravan;

public final class AppConfig {

    public static int getHeaderImage() {
        return R.drawable.header;
    }
}
