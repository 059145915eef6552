/*
 * Wraps the platform encoder with NO_WRAP, so even long input comes out as one line with no line
 * breaks.
 */
package com.sybebex.ospcore.util;

/**
 * Base64 encoding of binary data, on one line with no wrapping.
 */
public class Base64 {

    /**
     * Encodes the bytes as a Base64 text.
     */
    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
