/*
 * Opens the WLClient connection and reports the outcome to a listener. Success calls
 * onSuccess(null). Failure logs the error message, the code description and the response text,
 * then calls onErrorOffline(null, null). A token fetch is also defined: it posts to an
 * authorization adapter path and saves the returned value in preferences.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.response.core.AuthorizationResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.ralsalor.wlclient.api.WLClient;
import com.ralsalor.wlclient.api.WLFailResponse;
import com.ralsalor.wlclient.api.WLResourceRequest;
import com.ralsalor.wlclient.api.WLResponse;
import com.ralsalor.wlclient.api.WLResponseListener;

import java.net.URI;
import java.net.URISyntaxException;

public class AuthorizationWS extends BaseWS {

    private static WLClient client;
    private static String auth;

    /**
     * createInstance is called first and getInstance then fetches that instance; the null check
     * creates one again if getInstance returns none. An exception thrown while setting up the
     * connect call is only printed, and the listener is not called in that case.
     */
    public static void authorize(final Context context, final IRequestListener iRequestListener){

        try {
            client = WLClient.createInstance(context);
            client = WLClient.getInstance();
            if (client==null){
                client =  WLClient.createInstance(context);
            }

            client.connect(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    response.getResponseText();
                    Log.v("MFConnection", response.getResponseText());
                    Log.v("MFConnection", "connected");
                    iRequestListener.onSuccess(null);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.e("MFErrorCon", "" + wlFailResponse.getErrorMsg());
                    // getErrorCode can return null, so its description is logged only when a code
                    // is present.
                    if (wlFailResponse.getErrorCode() != null) {
                        Log.e("MFErrorCon", wlFailResponse.getErrorCode().getDescription());
                    }
                    Log.e("MFErrorCon", "" + wlFailResponse.getResponseText());
                    Log.e("MFConnection", "error de conexion");
                    iRequestListener.onErrorOffline(null,null);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts to the testtoken adapter path. On success the response JSON is parsed into an
     * AuthorizationResponse, and its authorization value is saved through PreferencesHelper before
     * onSuccess(null). A failure is only logged, so the listener gets no call.
     */
    private static void getToken(final Context ctx, final IRequestListener iRequestListener) {

        try {
            URI adapterPath = new URI("/authorization/v1/testtoken");
            WLResourceRequest request = new WLResourceRequest(adapterPath, "POST");
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    Log.v("MFrpta1", "token received");
                    Gson gson = new Gson();
                    AuthorizationResponse resultEntity = (AuthorizationResponse) BaseWS.parseSimpleResponse(AuthorizationResponse.class.getName(), response.getResponseJSON());
                    PreferencesHelper.saveAuthorization(ctx,resultEntity.getAuthorization());
                    iRequestListener.onSuccess(null);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("MFReqErr1", "" + wlFailResponse.getErrorMsg());
                }
            });

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
