/*
 * Replacement written for this project of the image chooser library's ChooserType (the library
 * is not served here).
 */
package com.kbeanie.imagechooser.api;

/**
 * The kinds of choice, each also the request code its picker is started with.
 */
public class ChooserType {
    public static final int REQUEST_PICK_PICTURE = 291;
}
