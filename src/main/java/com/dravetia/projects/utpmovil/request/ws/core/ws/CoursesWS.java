/*
 * Fetches a student's course list through the WL client and stores the raw response text in
 * BaseRepository, keyed by the request path. It then gives the listener the parsed CourseResponse.
 * getCourses first logs an analytics event, then sends a GET carrying the stored session id, and
 * returns before any answer arrives. Results reach the caller only through the listener. On any
 * failure it tries the cached copy and reports it through onErrorOffline, or calls onError when
 * the cache cannot supply one.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.CourseResponse;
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
 * WS that connects with the apigateway to get the students courses
 */
public class CoursesWS extends BaseWS {

    private static final String TAG = "CoursesWS";
    private static WLClient client;
    private static String url = "";
    private static BaseRepository baseRepository;

    public static void getCourses(Context context, final UserEntity user, final IRequestListener iRequestListener) {
        try {
            // This is the first statement of the try, so a JSONException from parsing the log
            // payload cannot leave the repository unassigned before the callbacks use it.
            baseRepository = new BaseRepository(context);
            WLAnalytics.log(Constants.LOG_TITLE, new JSONObject(Constants.LOG_COURSES));
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The process-wide client is reused and created from the context only when none exists
            // yet.
            client = WLClient.getInstance();
            if (client == null) {
                client = WLClient.createInstance(context);
            }
            // A null user or a missing stored cookie throws here. The generic catch below absorbs
            // it, so no request is sent and the listener is never called.
            String id = user.getStudent_id();
            CookieEntity obCookie = PreferencesHelper.getCookies(context);
            String stcookie = obCookie.getPhpsessid();
            URI uri = new URI(Constants.COURSES_PATH + id);
            // The same path string is both the store key on success and the lookup key on failure;
            // for example student "U1" gives the key "/adapters/studentRest/courses/U1".
            url = Constants.COURSES_PATH + id;
            Header header;
            WLResourceRequest request = new WLResourceRequest(uri, WLResourceRequest.GET);
            Gson gson = new Gson();
            header = new Header(Constants.HEADER_COOKIE, stcookie);
            request.addHeader(header);
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaCour", wlResponse.getResponseText());
                    CourseResponse coursesResponse = null;
                    CookieEntity obcookie = new CookieEntity();
                    if (wlResponse != null) {
                        // The server's exact text is stored before parsing, so onFailure can
                        // rebuild a CourseResponse from it with Gson.
                        JsonEntity jsonEntity = new JsonEntity(wlResponse.getResponseText(), url);
                        baseRepository.createUpdate(jsonEntity);
                        coursesResponse = (CourseResponse) parseResponse(CourseResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    iRequestListener.onSuccess(coursesResponse);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    // Every failure tries the cache here, whatever its error message. Any
                    // exception during lookup, parsing or logging, such as having no cached entry,
                    // falls through to onError with the same failure.
                    try {
                        JsonEntity jsonEntity = baseRepository.getByIdString(url);
                        Gson gson = new Gson();
                        CourseResponse obCourseResponse = gson.fromJson(jsonEntity.getMessage(), CourseResponse.class);
                        Log.v("jsonEntity", jsonEntity.getMessage());
                        Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                        iRequestListener.onErrorOffline(wlFailResponse, obCourseResponse);
                    } catch (Exception ex) {
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException ex) {
            // Failures before send are only printed, and the listener receives no callback.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }
    }

}
