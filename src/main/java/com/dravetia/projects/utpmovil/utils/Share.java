/*
 * Gives two ways to share: a plain-text send intent and a Facebook share dialog. Both first check
 * that the Facebook app package is installed. When it is missing, both show a one-button message
 * dialog and stop there. The install check and the message dialog use the context stored by the
 * constructor, so that context must be able to host a Dialog, in practice an Activity.
 * compartirFacebook needs the caller's UiLifecycleHelper so the dialog's result is tracked through
 * that helper.
 */
package com.dravetia.projects.utpmovil.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.dravetia.projects.utpmovil.R;

public class Share {

    private String TAG = LogUtils.makeLogTag("share");

    private Context context;
    private Dialog dialog;

    public Share(Context context){
        this.context = context;
    }

    /**
     * type is compared exactly and case-sensitively with "facebook". Only that value triggers the
     * install check; any other type goes straight to building the intent. A null type throws
     * NullPointerException at compareTo.
     */
    public void initShareIntent(String type, String comentario) {
        LogUtils.LOGI(TAG,comentario);
        if(type.compareTo("facebook") == 0 && !appInstalledOrNot("com.facebook.katana") ){
            showDialog("Debe instalar previamente facebook para compartir");
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, comentario);
        share.putExtra(Intent.EXTRA_TEXT, comentario);
        context.getPackageManager().queryIntentActivities( share, PackageManager.MATCH_DEFAULT_ONLY);

    }

    public void compartirFacebook(String descripcion, String url, UiLifecycleHelper uiHelper, Activity activity ){

        if( !appInstalledOrNot("com.facebook.katana") ){
            showDialog("Debe instalar previamente facebook para compartir");
            return;
        }

        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
                .setDescription(descripcion)
                .setName("Campus")
                .setLink("https://play.google.com/store/apps/details?id=com.dravetia.projects.utpmovil")
                .build();

        // present() opens the dialog and returns a pending call. The helper keeps that call so the
        // result later delivered to the activity can be matched to it.
        uiHelper.trackPendingDialogCall(shareDialog.present());

    }

    /**
     * Uses package lookup as the install test. getPackageInfo throws NameNotFoundException when no
     * package has that name, so reaching the next line means the app is installed. uri holds a
     * package name here.
     */
    private boolean appInstalledOrNot(String uri) {

        boolean app_installed = false;

        PackageManager packageManager = context.getPackageManager();

        try{

            packageManager.getPackageInfo(uri,PackageManager.GET_ACTIVITIES);
            app_installed = true;

        }catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        return app_installed;
    }

    public void showDialog(String text){

        // Declared final so the click listener below can dismiss this same instance.
        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_message_ok);

        TextView tviMessage = (TextView) dialog.findViewById(R.id.tviMessage);
        tviMessage.setText(text);

        Button butOk = (Button) dialog.findViewById(R.id.butOk);

        butOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
