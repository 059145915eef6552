package com.dravetia.projects.utpmovil.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Local file helpers.
 */
public class FileLocalUtils {

    /**
     * File path of a media uri: the path of a file uri, or the data column of a content uri.
     * Returns null when the uri names no local file.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
            } catch (IllegalArgumentException e) {
                return null;
            }
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
