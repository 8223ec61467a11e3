package com.lorravan.lib;

/**
 * The constants of ConfigBase under the name the tasks use.
 */
public final class AppConstants extends ConfigBase {
}
