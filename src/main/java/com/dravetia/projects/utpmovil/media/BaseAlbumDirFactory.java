/*
 * Builds the album folder path as plain text from the external storage root, the camera folder and
 * the album name, and returns it as a File without creating the folder.
 */
package com.dravetia.projects.utpmovil.media;

import android.os.Environment;

import java.io.File;

/**
 * Album directory for versions before Froyo, which have no public pictures directory: the album
 * goes under the camera folder of the external storage, e.g. /sdcard/dcim/Album.
 */
public final class BaseAlbumDirFactory extends AlbumStorageDirFactory {

    // Standard storage location for digital camera files
    private static final String CAMERA_DIR = "/dcim/";

    @Override
    public File getAlbumStorageDir(String albumName) {
        // Plain concatenation keeps the slashes of CAMERA_DIR; a null albumName gives a folder
        // literally named "null".
        return new File(Environment.getExternalStorageDirectory() + CAMERA_DIR + albumName);
    }
}
