/*
 * Saves, updates and deletes a notification setting on the server through three methods that
 * differ only in analytics event name and adapter path. Each one logs an analytics event, reuses
 * or creates the shared WLClient, posts the NotificationRaw as JSON with the stored PHPSESSID
 * header, and parses the reply into a NotificationResponse. Results arrive asynchronously through
 * the listener's onSuccess or onError.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.request.core.NotificationRaw;
import com.dravetia.projects.utpmovil.model.response.core.NotificationResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.ralsalor.common.WLAnalytics;
import com.ralsalor.wlclient.api.WLClient;
import com.ralsalor.wlclient.api.WLFailResponse;
import com.ralsalor.wlclient.api.WLResourceRequest;
import com.ralsalor.wlclient.api.WLResponse;
import com.ralsalor.wlclient.api.WLResponseListener;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationWS extends BaseWS {
    private static final String TAG = "NotificationWS";
    /**
     * Shared with all three methods; reset on each call from WLClient.getInstance(), or created
     * from the context when no instance exists.
     */
    private static WLClient client;

    /******************* NOTIFICATION  ****************************************************************/

    public static void saveNotification(final Context context, final NotificationRaw objNotificationRaw, final IRequestListener iRequestListener){
        // Analytics failure is printed only and does not stop the request.
        try {
            JSONObject args = new JSONObject("{\"servicios\" : \"saveNotification\"}");
            WLAnalytics.log("servicios", args);
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            client = WLClient.getInstance();
            if (client == null) {
                client = WLClient.createInstance(context);
            }

            // The PHPSESSID comes from cookies saved at login and authenticates the post.
            CookieEntity myCookie = PreferencesHelper.getCookies(context);
            String mPHPSESSID = myCookie.getPhpsessid();

            URI adapterPath = new URI("/adapters/studentInfo/save");
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.POST);
            final Gson gson = new Gson();
            // Gson serializes the NotificationRaw fields into the request body.
            String raw = gson.toJson(objNotificationRaw);
            Log.v("raw",raw);

            request.addHeader(new Header("Content-Type",
                    "application/json"));
            request.addHeader(new Header("PHPSESSID",mPHPSESSID));

            // The method returns before the server replies; the result reaches the listener only
            // through these callbacks.
            request.send(raw,new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaNotif", wlResponse.getResponseText());

                    NotificationResponse resultEntity = null;
                    CookieEntity cookiesMF = new CookieEntity();
                    // A null response still reaches onSuccess, with a null result.
                    if (wlResponse != null) {
                        resultEntity = parseResponse(NotificationResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    iRequestListener.onSuccess(resultEntity);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    // If the listener's onError throws, it is called a second time with the same
                    // failure, and an exception from that second call propagates.
                    try{
                        iRequestListener.onError(wlFailResponse);
                    }catch (Exception e){
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as saveNotification, but it logs "editNotification" and posts to the update
     * adapter.
     */
    public static void editNotification(final Context context, final NotificationRaw objNotificationRaw, final IRequestListener iRequestListener){
        try {
            JSONObject args = new JSONObject("{\"servicios\" : \"editNotification\"}");
            WLAnalytics.log("servicios", args);
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            client = WLClient.getInstance();
            if (client == null) {
                client = WLClient.createInstance(context);
            }

            CookieEntity myCookie = PreferencesHelper.getCookies(context);
            String mPHPSESSID = myCookie.getPhpsessid();

            // The update endpoint receives the same NotificationRaw shape as save.
            URI adapterPath = new URI("/adapters/studentInfo/update");
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.POST);
            final Gson gson = new Gson();
            String raw = gson.toJson(objNotificationRaw);
            Log.v("raw",raw);

            request.addHeader(new Header("Content-Type",
                    "application/json"));
            request.addHeader(new Header("PHPSESSID",mPHPSESSID));

            request.send(raw,new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaNotif", wlResponse.getResponseText());

                    NotificationResponse resultEntity = null;
                    CookieEntity cookiesMF = new CookieEntity();
                    if (wlResponse != null) {
                        resultEntity = parseResponse(NotificationResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    iRequestListener.onSuccess(resultEntity);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    // Same retry-once rule as in saveNotification: a second onError follows if the
                    // first one throws.
                    try{
                        iRequestListener.onError(wlFailResponse);
                    }catch (Exception e){
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as saveNotification, but it logs "delNotification" and posts to the delete
     * adapter.
     */
    public static void deleteNotification(final Context context, final NotificationRaw objNotificationRaw, final IRequestListener iRequestListener){
        try {
            JSONObject args = new JSONObject("{\"servicios\" : \"delNotification\"}");
            WLAnalytics.log("servicios", args);
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            client = WLClient.getInstance();
            if (client == null) {
                client = WLClient.createInstance(context);
            }

            CookieEntity myCookie = PreferencesHelper.getCookies(context);
            String mPHPSESSID = myCookie.getPhpsessid();

            // The delete endpoint also takes the full NotificationRaw as its body.
            URI adapterPath = new URI("/adapters/studentInfo/delete");
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.POST);
            final Gson gson = new Gson();
            String raw = gson.toJson(objNotificationRaw);
            Log.v("raw",raw);

            request.addHeader(new Header("Content-Type",
                    "application/json"));
            request.addHeader(new Header("PHPSESSID",mPHPSESSID));

            request.send(raw,new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaNotif", wlResponse.getResponseText());

                    NotificationResponse resultEntity = null;
                    CookieEntity cookiesMF = new CookieEntity();
                    if (wlResponse != null) {
                        resultEntity = parseResponse(NotificationResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    // The listener is not told which of the three operations produced the
                    // NotificationResponse.
                    iRequestListener.onSuccess(resultEntity);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    try{
                        iRequestListener.onError(wlFailResponse);
                    }catch (Exception e){
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
