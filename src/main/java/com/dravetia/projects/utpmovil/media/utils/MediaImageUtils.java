/*
 * Reads the EXIF orientation tag of a photo file and, when it calls for a quarter, half or
 * three-quarter turn, returns a rotated copy of the decoded bitmap; every other case hands back
 * the input unchanged.
 */
package com.dravetia.projects.utpmovil.media.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.io.IOException;

/**
 * Image helpers for the photos taken for notes.
 */
public class MediaImageUtils {

    private static final String TAG = "MediaImageUtils";

    /**
     * Turns the bitmap decoded from the file at path upright, following the orientation the
     * camera wrote in the file's EXIF data. A bitmap with no orientation, or a file whose EXIF
     * cannot be read, is returned as it is.
     */
    public static Bitmap rotateImage(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return bitmap;
        }
        // Stays 0 for a normal orientation, for mirrored or transposed orientations that fall to
        // default, and when reading the EXIF fails.
        int degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            // A file with no orientation tag reads as ORIENTATION_NORMAL, which gives 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            LogUtils.LOGI(TAG, "rotateImage " + e.getMessage());
        }
        LogUtils.LOGI(TAG, "rotateImage degrees " + degrees);
        // No copy is made when no turn is needed, so the caller gets the very same object back.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A new bitmap is made and the input is left as it is; for example, a 4000 by 3000 photo
        // tagged ROTATE_90 comes back 3000 by 4000. The filter flag smooths pixels during the
        // transform.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
