/*
 * Fetches a student's information by uid from the student adapter and hands it to the caller as a
 * LoginResponse, storing each successful raw reply in a local repository under its request path
 * and serving that copy when the call fails with a connection-type error. The call logs an
 * analytics event, makes sure a WLClient exists, forwards the stored PHPSESSID cookie as a header
 * and answers through IRequestListener from asynchronous callbacks. Its static fields are separate
 * from TeacherWS's, but the repository is still replaced on every call and read by the callbacks
 * when they run.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.LoginResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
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

public class UserWS extends BaseWS {

    private static final String TAG = "UserWS";
    /**
     * Static and shared; each call's callbacks cache and read under their own copy of the path.
     */
    private static String url;
    /**
     * Rebuilt from the caller's context on each call; callbacks use whichever instance is current
     * when they run.
     */
    private static BaseRepository baseRepository;

    private static WLClient client;

    /**
     * The outcome reaches requestListener as onSuccess, onErrorOffline or onError; an exception
     * thrown before send is only logged and produces no callback.
     */
    public static void getUserPoints(final Context context, String uid, final IRequestListener requestListener) {

        //MFP ANALYTICS
        try {
            // Created before the request so both callbacks have a repository to use.
            baseRepository = new BaseRepository(context);
            String stringJsonLog = "{\"servicios\" : \"getUser\"}";
            JSONObject jsonLog = new JSONObject(stringJsonLog);
            WLAnalytics.log("servicios", jsonLog);
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            client = WLClient.getInstance();

            if (client == null) {
                client = WLClient.createInstance(context);
            }

            CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
            String phpSessionId = cookieEntity.getPhpsessid();


            // For uid "U123" the path and cache key are "/adapters/studentRest/info-student/U123".
            url = "/adapters/studentRest/info-student/" + uid;
            final String requestUrl = url;
            URI uri = new URI("/adapters/studentRest/info-student/" + uid);
            WLResourceRequest request = new WLResourceRequest(uri, WLResourceRequest.GET);
            Gson gson = new Gson();
            request.addHeader(new com.ralsalor.wlclient.api.Header("PHPSESSID", phpSessionId));

            request.send(new WLResponseListener() {

                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaUsrPt",wlResponse.getResponseText());
                    LoginResponse response = null;
                    CookieEntity phpSessionId = new CookieEntity();
                    if (wlResponse != null) {
                        com.dravetia.projects.utpmovil.model.entity.core.JsonEntity jsonEntity = new com.dravetia.projects.utpmovil.model.entity.core.JsonEntity(wlResponse.getResponseText(), requestUrl);
                        baseRepository.createUpdate(jsonEntity);
                        // The reply is parsed as a LoginResponse, the same type the offline branch
                        // builds from the cached text.
                        response = (LoginResponse) parseResponse(LoginResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    requestListener.onSuccess(response);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    LoginResponse response;
                    Log.v("NFRERR2",""+ wlFailResponse.getStatus() );
                    // Only this message text counts as a connection error; anything else,
                    // including a null message, goes to onError without touching the cache.
                    if (wlFailResponse.getErrorMsg() != null && wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")) { //Error de conexion
                        try {
                            // A failing lookup or parse of the cached text is caught and reported
                            // through onError instead.
                            com.dravetia.projects.utpmovil.model.entity.core.JsonEntity jsonEntity = baseRepository.getByIdString(requestUrl);
                            Gson gson = new Gson();
                            response = gson.fromJson(jsonEntity.getMessage(), LoginResponse.class);
                            requestListener.onErrorOffline(wlFailResponse, response);
                        } catch (Exception ex) {
                            requestListener.onError(wlFailResponse);
                        }
                    } else {
                        requestListener.onError(wlFailResponse);
                    }
                }
            });

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }

    }

}
