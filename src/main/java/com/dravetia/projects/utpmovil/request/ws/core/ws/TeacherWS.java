/*
 * Fetches a teacher's profile and schedule list from the backend teacher adapter, storing each
 * successful raw reply under its request path in a local repository and falling back to that copy
 * when a call fails with a connection-type error. Each public method logs an analytics event,
 * makes sure a WLClient exists, sends a GET carrying the stored PHPSESSID cookie as a header and
 * reports to the caller's IRequestListener from asynchronous callbacks. The static client and
 * baseRepository fields are shared by both methods and reassigned on every call, and the callbacks
 * read baseRepository when they run, not when the request was sent.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.TeacherResponse;
import com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse;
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

/**
 * Every member is static, so no instance is needed and both request methods share the class-level
 * state below.
 */
public class TeacherWS extends BaseWS {

    private static final String TAG = "TeacherWS";

    /**
     * Shared by every call to getTeacherInfo; each request copies it into a local that its own
     * callbacks use for caching and lookup.
     */
    private static String url  = "";

    /**
     * Reused when WLClient.getInstance returns one; built from the caller's context only when it
     * returns null.
     */
    private static WLClient client;

    /**
     * Replaced by a new BaseRepository built from the latest caller's context on each call of
     * either method, so callbacks still pending from earlier calls cache into and read from the
     * newest one.
     */
    private static BaseRepository baseRepository;


    /**
     * The result arrives later through requestListener as onSuccess with a TeacherResponse,
     * onErrorOffline with the cached copy, or onError; if anything before send throws, the
     * exception is only logged and no listener method is called.
     */
    public static void getTeacherInfo(final Context context, String uid, final IRequestListener requestListener) {
        try {
            client = WLClient.getInstance();

            if (client == null) {
                client = WLClient.createInstance(context);
            }

            //MFP ANALYTICS
            try {
                // Created before send so that both callbacks have a repository to store into and
                // read from.
                baseRepository = new BaseRepository(context);
                // Fixed analytics payload naming this service; it is logged and sent on every
                // call, before the network request.
                String stringJsonLog = "{\"servicios\" : \"getTeacher\"}";
                JSONObject jsonLog = new JSONObject(stringJsonLog);
                WLAnalytics.log("servicios", jsonLog);
                WLAnalytics.send();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The saved session id is forwarded below as the PHPSESSID request header.
            CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
            String phpSessionId = cookieEntity.getPhpsessid();

            // For uid "U123" the path is "/adapters/teacherRest/U123"; this same string is the key
            // the reply is stored under and later looked up by.
            url = "/adapters/teacherRest/" + uid;
            // A later call overwrites the static url before this reply may arrive, which is why
            // the callbacks must capture this value.
            final String requestUrl = url;
            // Built from the same concatenation; a uid with characters illegal in a URI throws
            // URISyntaxException here, before anything is sent.
            URI uri = new URI("/adapters/teacherRest/" + uid);
            WLResourceRequest request = new WLResourceRequest(uri, WLResourceRequest.GET);
            Gson gson = new Gson();
            request.addHeader(new com.ralsalor.wlclient.api.Header("PHPSESSID", phpSessionId));

            // send returns at once, and exactly one of the two callbacks below later receives the
            // outcome.
            request.send(new WLResponseListener() {

                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaTeach",wlResponse.getResponseText());

                    com.dravetia.projects.utpmovil.model.response.core.TeacherResponse response = null;
                    CookieEntity phpSessionId = new CookieEntity();
                    if (wlResponse != null) {
                        com.dravetia.projects.utpmovil.model.entity.core.JsonEntity jsonEntity = new com.dravetia.projects.utpmovil.model.entity.core.JsonEntity(wlResponse.getResponseText(), requestUrl);
                        // The raw text is stored under requestUrl before parsing, so the offline
                        // branch can serve it on a later failed call for the same uid.
                        baseRepository.createUpdate(jsonEntity);
                        // parseResponse, inherited from BaseWS, picks the target type by class
                        // name; the cast relies on it returning a TeacherResponse.
                        response = (com.dravetia.projects.utpmovil.model.response.core.TeacherResponse) parseResponse(com.dravetia.projects.utpmovil.model.response.core.TeacherResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    requestListener.onSuccess(response);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    com.dravetia.projects.utpmovil.model.response.core.TeacherResponse response;
                    Log.v("NFRERR2",""+ wlFailResponse.getStatus() );
                    // Only a failure whose message contains this exact text is served from the
                    // cache; any other failure, or a null message, goes straight to onError.
                    if (wlFailResponse.getErrorMsg() != null && wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")) { //Error de conexion
                        try {
                            // Looks up the stored reply for this exact path only; an entry saved
                            // for a different uid is never used as a fallback.
                            com.dravetia.projects.utpmovil.model.entity.core.JsonEntity jsonEntity = baseRepository.getByIdString(requestUrl);
                            Gson gson = new Gson();
                            // The cached text is parsed with Gson directly instead of
                            // parseResponse; any exception from the lookup or the parse lands in
                            // the catch and becomes onError.
                            response = gson.fromJson(jsonEntity.getMessage(), com.dravetia.projects.utpmovil.model.response.core.TeacherResponse.class);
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
            // Reached only for errors raised before the request is sent, so the listener hears
            // nothing in this case.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }
    }

    /**
     * Holds the path of the most recent schedule request, apart from url, and is likewise
     * overwritten on every call.
     */
    private static String urlSch  = "";

    /**
     * Same caching, offline fallback and listener contract as getTeacherInfo, but the analytics
     * block and repository creation run before the outer try.
     */
    public static void getTeacherSchedules(final Context context, String teacherCode, int periodId, final IRequestListener requestListener) {

        //MFP ANALYTICS
        try {
            baseRepository = new BaseRepository(context);
            String stringJsonLog = "{\"servicios\" : \"getTeacherSch\"}";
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

            // For teacherCode "T9" and periodId 5 the path and cache key are
            // "/adapters/teacherRest/scheduleList/T9/5", so each teacher and period pair is cached
            // separately.
            urlSch = "/adapters/teacherRest/scheduleList/" + teacherCode + "/" + periodId;
            final String requestUrl = urlSch;
            URI uri = new URI("/adapters/teacherRest/scheduleList/" + teacherCode + "/" + periodId);
            WLResourceRequest request = new WLResourceRequest(uri, WLResourceRequest.GET);
            Gson gson = new Gson();
            request.addHeader(new com.ralsalor.wlclient.api.Header("PHPSESSID", phpSessionId));

            request.send(new WLResponseListener() {

                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaTeSch",wlResponse.getResponseText());

                    com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse response = null;
                    CookieEntity phpSessionId = new CookieEntity();
                    if (wlResponse != null) {
                        com.dravetia.projects.utpmovil.model.entity.core.JsonEntity jsonEntity = new com.dravetia.projects.utpmovil.model.entity.core.JsonEntity(wlResponse.getResponseText(), requestUrl);
                        // Stored under the schedule path, so it cannot overwrite a profile entry
                        // written by getTeacherInfo in the same repository.
                        baseRepository.createUpdate(jsonEntity);
                        response = (com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse) parseResponse(com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    requestListener.onSuccess(response);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse response;
                    Log.v("NFRERR2",""+ wlFailResponse.getStatus() );
                    // Same message test as getTeacherInfo; only this text triggers the cached
                    // fallback.
                    if (wlFailResponse.getErrorMsg() != null && wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")) { //Error de conexion
                        try {
                            com.dravetia.projects.utpmovil.model.entity.core.JsonEntity jsonEntity = baseRepository.getByIdString(requestUrl);
                            Gson gson = new Gson();
                            // Reads the cached schedule for the same teacher and period; a missing
                            // or unparsable entry ends in onError.
                            response = gson.fromJson(jsonEntity.getMessage(), com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse.class);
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
