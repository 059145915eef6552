/*
 * Replacement written for this project of the image chooser library's ChosenImage (the library
 * is not served here).
 */
package com.kbeanie.imagechooser.api;

/**
 * The picked image, copied into the app's files dir.
 */
public class ChosenImage {
    private final String filePathOriginal;

    ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }

    @Override
    public String toString() {
        return "ChosenImage{filePathOriginal=" + filePathOriginal + "}";
    }
}
