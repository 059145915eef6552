/*
 * Abstract factory whose subclasses map an album directory name to a File location.
 */
package com.dravetia.projects.utpmovil.media;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumDir);

}
