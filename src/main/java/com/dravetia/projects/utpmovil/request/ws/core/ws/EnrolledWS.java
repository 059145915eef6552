/*
 * Fetches the enrollment list of one course section through the WL client and caches the raw
 * response text under the request path. It hands the listener a parsed EnrolledResponse.
 * getEnrolledByCourseSection logs an analytics event, sends a GET carrying the stored session id,
 * and returns at once; outcomes arrive through the listener. A failure is served from the cache
 * only when its message contains the offline text. Any other failure goes straight to onError.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.EnrolledResponse;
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

public class EnrolledWS extends BaseWS {

    private static final String TAG = "EnrolledWS";
    private static WLClient client;
    private static String url = "";
    private static BaseRepository baseRepository;

    public static void getEnrolledByCourseSection(Context context, String courseID,
                                                  String sectionID, final IRequestListener iRequestListener) {
        try {
            // This is set before anything that can throw in this block, so the callbacks always
            // find a repository.
            baseRepository = new BaseRepository(context);
            WLAnalytics.log(Constants.LOG_TITLE, new JSONObject(Constants.LOG_ENROLLED));
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            client = WLClient.getInstance();

            if (client == null) {
                client = WLClient.createInstance(context);
            }
            CookieEntity obCookie = PreferencesHelper.getCookies(context);
            String stcookie = obCookie.getPhpsessid();
            // IDs are concatenated without escaping. For example "C1" and "S2" give
            // "/adapters/registrationRest/C1/S2", and a character not allowed in a URI makes new
            // URI throw URISyntaxException. That exception is caught below, so no request is sent
            // and the listener is not called.
            url = Constants.REGISTRATION_PATH + courseID + "/" + sectionID;
            // The callbacks capture this final copy, so storing and lookup use this call's path
            // even if a later call reassigns the static url before this response arrives.
            final String cacheKey = url;
            URI uri = new URI(Constants.REGISTRATION_PATH + courseID + "/" + sectionID);

            WLResourceRequest request = new WLResourceRequest(uri, WLResourceRequest.GET);
            Gson gson = new Gson();
            Header header;
            header = new Header(Constants.HEADER_COOKIE, stcookie);
            request.addHeader(header);
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaEnroll", wlResponse.getResponseText());
                    EnrolledResponse enrolledResponse = null;
                    CookieEntity obcookie = new CookieEntity();

                    if (wlResponse != null) {
                        // Raw text is cached before parsing, so the offline branch can rebuild the
                        // response with Gson.
                        JsonEntity jsonEntity = new JsonEntity(wlResponse.getResponseText(), cacheKey);
                        baseRepository.createUpdate(jsonEntity);
                        enrolledResponse = (EnrolledResponse) parseResponse(EnrolledResponse.class.getName(), wlResponse.getResponseJSON());
                    }

                    iRequestListener.onSuccess(enrolledResponse);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    // A null message, or any text without OFFLINE_ERROR_MESSAGE such as a
                    // server-side error, skips the cache entirely.
                    if (wlFailResponse.getErrorMsg() != null && wlFailResponse.getErrorMsg().contains(Constants.OFFLINE_ERROR_MESSAGE)) {
                        try {
                            JsonEntity jsonEntity = baseRepository.getByIdString(cacheKey);
                            Gson gson1 = new Gson();
                            EnrolledResponse enrolledResponse = gson1.fromJson(jsonEntity.getMessage(), EnrolledResponse.class);
                            iRequestListener.onErrorOffline(wlFailResponse, enrolledResponse);
                        } catch (Exception ex) {
                            iRequestListener.onError(wlFailResponse);
                        }
                    } else {
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException ex) {
            // Setup errors are only printed, and the listener receives no callback.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
