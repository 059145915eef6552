package com.dravetia.projects.utpmovil.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents to open a web page or write an e-mail in the apps of the device.
 */
public class IntentUtils {

    /**
     * Intent that opens the address in the browser.
     */
    public static Intent openLink(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Intent that opens an e-mail app with the address, subject and text filled in.
     */
    public static Intent sendEmail(String email, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }
}
