/*
 * Replacement written for this project of the image chooser library's ImageChooserListener (the
 * library is not served here).
 */
package com.kbeanie.imagechooser.api;

/**
 * Gets the outcome of a choice; both methods are called on a background thread.
 */
public interface ImageChooserListener {
    void onImageChosen(ChosenImage image);

    void onError(String reason);
}
