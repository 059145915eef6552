package com.dravetia.projects.utpmovil.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for the pictures taken or chosen by the user.
 */
public class BitmapUtils {

    /**
     * Reads the picture at the file path, scaled down by a power of two so it stays near the
     * given size. Returns null when the path is null or the file cannot be decoded.
     */
    public static Bitmap getPicToUri(Context context, String path, int targetWidth, int targetHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int scale = 1;
        while (options.outWidth / (scale * 2) >= targetWidth && options.outHeight / (scale * 2) >= targetHeight) {
            scale *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }
}
