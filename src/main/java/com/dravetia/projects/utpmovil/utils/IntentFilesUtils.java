/*
 * Opens or shares a local file by handing an implicit intent to a system chooser. Both methods map
 * the integer type to a wildcard MIME type: 0 is text, 1 image, 2 video and 3 audio. Any other
 * value leaves the type as an empty string. Exceptions raised while starting the activity are
 * caught and printed, so neither method throws.
 */
package com.dravetia.projects.utpmovil.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class IntentFilesUtils {

    public static void showFile(Context context, File file, int type) {
        String ntype = "";

        switch (type) {
            case 0:
                ntype = "text/*";
                break;
            case 1:
                ntype = "image/*";
                break;
            case 2:
                ntype = "video/*";
                break;
            case 3:
                ntype = "audio/*";
                break;
        }

        try {
            Intent mIntent = new Intent("android.intent.action.VIEW");
            // Builds a file-scheme Uri straight from the File path.
            mIntent.setDataAndType(Uri.fromFile(file), ntype);
            context.startActivity(Intent.createChooser(mIntent, "Abrir archivo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareFile(Context context, File file, int type) {
        String ntype = "";
        String message = "Compartiendo ";
        String title = "Compartir ";

        // Besides the MIME type, each case appends a Spanish label to both the message and the
        // chooser title; for example, type 3 gives the title Compartir audio.
        switch (type) {
            case 0:
                ntype = "text/*";
                message = message + "Nota de Texto";
                title = title + "Nota de Texto";
                break;
            case 1:
                ntype = "image/*";
                message = message + "foto";
                title = title + "foto";
                break;
            case 2:
                ntype = "video/*";
                message = message + "video";
                title = title + "video";
                break;
            case 3:
                ntype = "audio/*";
                message = message + "audio";
                title = title + "audio";
                break;
        }

        try{
            Intent mIntent = new Intent(Intent.ACTION_SEND);
            mIntent.setType(ntype);
            // The file goes in as EXTRA_STREAM, and the same message fills both the subject and
            // the body text.
            mIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, message);
            mIntent.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(Intent.createChooser(mIntent, title));
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
