/*
 * Replacement written for this project of the image chooser library's ImageChooserManager (the
 * library is not served here).
 */
package com.kbeanie.imagechooser.api;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the system picker for an image from a fragment and, once the picker answers, copies
 * the picked image into the app's files dir and hands it to the listener. Thumbnails are not
 * made.
 */
public class ImageChooserManager {
    private static final String FOLDER = "imagechooser";

    private final Fragment fragment;
    private final int type;
    private final Context context;
    private ImageChooserListener listener;
    private String filePathOriginal;

    public ImageChooserManager(Fragment fragment, int type, boolean shouldCreateThumbnails) {
        this.fragment = fragment;
        this.type = type;
        this.context = fragment.getActivity().getApplicationContext();
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the picker and gives the path the picked image will be copied to; keep it for
     * reinitialize if this manager is lost before the result comes.
     */
    public String choose() {
        if (listener == null) {
            throw new IllegalArgumentException("ImageChooserListener cannot be null");
        }
        filePathOriginal = newFilePath();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, type);
        return filePathOriginal;
    }

    public void reinitialize(String path) {
        filePathOriginal = path;
    }

    /**
     * Takes the picker's answer for this manager's request code and copies the image on a
     * background thread; any other request code is left alone.
     */
    public void submit(int requestCode, final Intent data) {
        if (requestCode != type) {
            return;
        }
        final Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            listener.onError("No image was picked");
            return;
        }
        final String path = filePathOriginal != null ? filePathOriginal : newFilePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(context.getContentResolver(), uri, new File(path));
                    listener.onImageChosen(new ChosenImage(path));
                } catch (IOException e) {
                    listener.onError("Could not copy the picked image: " + e.getMessage());
                } catch (SecurityException e) {
                    listener.onError("Could not read the picked image: " + e.getMessage());
                }
            }
        }, "ImageChooser").start();
    }

    private String newFilePath() {
        File folder = new File(context.getFilesDir(), FOLDER);
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    private static void copy(ContentResolver resolver, Uri uri, File target) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("No content for " + uri);
        }
        try {
            File folder = target.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
