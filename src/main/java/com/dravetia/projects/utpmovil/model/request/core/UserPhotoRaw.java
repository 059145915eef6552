/*
 * Photo update body with write-only mode and image fields; the image text can be large since it
 * holds a whole encoded picture.
 */
package com.dravetia.projects.utpmovil.model.request.core;

/**
 * Profile photo update body: mode is "picture" and image the Base64 text of the JPEG.
 */
public class UserPhotoRaw {
    private String mode;
    private String image;

    public UserPhotoRaw() {
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
