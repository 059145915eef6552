/*
 * Stand-in written for this project for the Tealeaf library's ConfigurationUtil (not served
 * here); only what UICOnGlobalLayoutListener calls.
 */
package com.tl.uic.util;

import java.util.Properties;

/**
 * The library settings. This stand-in reads no configuration file, so a key that nobody has set
 * reads as false.
 */
public class ConfigurationUtil {
    private static final Properties settings = new Properties();

    public static Boolean getBoolean(String key) {
        return Boolean.valueOf(settings.getProperty(key, "false").trim());
    }
}
