/*
 * Fetches one student's grades for one course through the WL client and caches the raw response
 * text keyed by the request path. It passes the listener a GradeNoteResponse.
 * getNotesbyCourseAndStudent logs the IDs and an analytics event, sends a GET carrying the stored
 * session id, and returns before the answer arrives. Results come only through the listener. When
 * a failure's message contains the offline text, the cached copy is returned through
 * onErrorOffline; every other failure, or a missing or unparseable cache entry, ends in onError.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.GradeNoteResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.dravetia.projects.utpmovil.utils.LogUtils;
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
 * WS that connects with the apigateway to get grades from a specific course per student
 */
public class GradeNotesWS extends BaseWS {

    private static final String TAG = "GradeNotesWS";
    private static WLClient client;
    private static String url = "";
    private static BaseRepository baseRepository;

    public static void getNotesbyCourseAndStudent(Context context, String courseID,
                                                  String studentID, final IRequestListener iRequestListener) {
        // The IDs are logged before anything else, so they are recorded even when a later step
        // throws.
        LogUtils.LOGI(TAG, "getServices courseID " + courseID + " studentID " + studentID);
        try {
            // The repository is assigned ahead of the analytics call that can throw, so the
            // callbacks never see it unset.
            baseRepository = new BaseRepository(context);
            WLAnalytics.log(Constants.LOG_TITLE, new JSONObject(Constants.LOG_NOTES));
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The shared client is reused and created from the context only on first use.
            client = WLClient.getInstance();

            if (client == null) {
                client = WLClient.createInstance(context);
            }
            CookieEntity obCookie = PreferencesHelper.getCookies(context);
            String stcookie = obCookie.getPhpsessid();
            // The course comes before the student; for example course "C1" and student "U1" give
            // "/adapters/courseRest/calculationInfo/C1/U1". Unescaped IDs containing characters
            // not allowed in a URI make new URI fail below, and then the listener is never called.
            url = Constants.GRADE_NOTES_PATH + courseID + "/" + studentID;
            // The callbacks use this final local rather than the static url, so a later call that
            // reassigns url cannot redirect this response's cache write or lookup.
            final String cacheKey = url;
            URI uri = new URI(Constants.GRADE_NOTES_PATH + courseID + "/" + studentID);

            WLResourceRequest request = new WLResourceRequest(uri, WLResourceRequest.GET);
            Gson gson = new Gson();
            Header header;
            header = new Header(Constants.HEADER_COOKIE, stcookie);
            request.addHeader(header);
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaPay", wlResponse.getResponseText());
                    GradeNoteResponse gradeNoteResponse = null;
                    CookieEntity obcookie = new CookieEntity();

                    if (wlResponse != null) {
                        // The exact server text is stored before parsing, and onFailure later
                        // parses it back with Gson.
                        JsonEntity jsonEntity = new JsonEntity(wlResponse.getResponseText(), cacheKey);
                        baseRepository.createUpdate(jsonEntity);
                        gradeNoteResponse = (GradeNoteResponse) parseResponse(GradeNoteResponse.class.getName(), wlResponse.getResponseJSON());
                    }

                    iRequestListener.onSuccess(gradeNoteResponse);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    // Only messages containing OFFLINE_ERROR_MESSAGE count as offline. A null
                    // message or other error text bypasses the cache and goes straight to onError.
                    if (wlFailResponse.getErrorMsg() != null && wlFailResponse.getErrorMsg().contains(Constants.OFFLINE_ERROR_MESSAGE)) {
                        try {
                            JsonEntity jsonEntity = baseRepository.getByIdString(cacheKey);
                            Gson gson1 = new Gson();
                            GradeNoteResponse gradeNoteResponse = gson1.fromJson(jsonEntity.getMessage(), GradeNoteResponse.class);
                            iRequestListener.onErrorOffline(wlFailResponse, gradeNoteResponse);
                        } catch (Exception ex) {
                            // The cache lookup or Gson parse threw, for example because nothing
                            // was stored yet under this key, so the failure is reported as a plain
                            // error.
                            iRequestListener.onError(wlFailResponse);
                        }
                    } else {
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException ex) {
            // Errors raised before send are printed only, and the listener gets no callback.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
