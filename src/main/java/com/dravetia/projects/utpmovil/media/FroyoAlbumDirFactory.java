/*
 * Gives the album folder as a child of the shared pictures directory; only the File is returned
 * and the folder is not created here.
 */
package com.dravetia.projects.utpmovil.media;

import android.os.Environment;

import java.io.File;

/**
 * Album directory from Froyo on: a folder named albumName inside the public pictures directory.
 */
public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {

    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}
