/*
 * Replacement written for this project of the WL client library's Header (the library is not
 * served here).
 */
package com.ralsalor.wlclient.api;

import org.apache.http.message.BasicHeader;

/**
 * A request header given by name and value.
 */
public class Header extends BasicHeader {

    public Header(String name, String value) {
        super(name, value);
    }
}
