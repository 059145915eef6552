/*
 * Fetches a college's campus list and its services list from WL adapters, sending the stored
 * PHPSESSID cookie as a header. Both methods follow the same path. On success the raw response
 * text is cached in the local repository under the adapter path, then parsed for the listener. On
 * failure, only an error message containing "Unexpected errorCode occurred" triggers a lookup of
 * that cached text, which is returned through onErrorOffline. Any other failure, or a cache entry
 * that is missing or cannot be read, goes to onError. The static baseRepository is replaced on
 * each call and read by the callbacks.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.CampusResponse;
import com.dravetia.projects.utpmovil.model.response.core.CampusServiceReponse;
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

public class CampusWS extends BaseWS {

    private static final String TAG = "CampusWS";

    private static WLClient client;
    private static BaseRepository baseRepository;
    private static String url = "";
    private static String url2 = "";

    /**
     * The adapter path and cache key is /adapters/collegeRest/campus/ plus collegeId, so an id of
     * 3 uses /adapters/collegeRest/campus/3. The key sits in the static url field, which the
     * callbacks read when they run, after this method has returned.
     */
    public static void getCampus(Context context, String collegeId, final IRequestListener iRequestListener){

        try{
            baseRepository = new BaseRepository(context);
            WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"getCampus\"}"));
            WLAnalytics.send();
        }catch (JSONException e){
            e.printStackTrace();
        }



        try {
            client = WLClient.getInstance();
            if (client==null){
                client =  WLClient.createInstance(context);
            }
            CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
            String key_cookie = cookieEntity.getPhpsessid();


            URI adapterPath = new URI("/adapters/collegeRest/campus/"+collegeId);
            url = "/adapters/collegeRest/campus/"+collegeId;
            WLResourceRequest request = new WLResourceRequest(adapterPath, "GET");

            Gson gson = new Gson();
            request.addHeader(new Header("PHPSESSID", key_cookie));
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    Log.v("MFrptaCamp", response.getResponseText());
                    CampusResponse campusResponse = null;
                    CookieEntity cookieEntity = new CookieEntity();
                    if (response != null){

                        // The unparsed response text is cached rather than the parsed object, so
                        // the offline path parses it with Gson into CampusResponse instead of
                        // going through parseResponse.
                        JsonEntity jsonEntity = new JsonEntity(response.getResponseText(), url);
                        baseRepository.createUpdate(jsonEntity);

                        campusResponse = (CampusResponse) BaseWS.parseResponse(CampusResponse.class.getName(), response.getResponseJSON());

                    }
                    iRequestListener.onSuccess(campusResponse);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", ""+wlFailResponse.getStatus());
                    // Failures whose message lacks this text skip the cache and go straight to
                    // onError.
                    if (wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")) {
                        try {
                            // A missing entry makes getMessage throw, and so does a parse error;
                            // both reach the catch, which turns the failure into onError.
                            JsonEntity jsonEntity = baseRepository.getByIdString(url);
                            Gson gson = new Gson();
                            CampusResponse campusResponse = gson.fromJson(jsonEntity.getMessage(), CampusResponse.class);
                            iRequestListener.onErrorOffline(wlFailResponse, campusResponse);
                        } catch (Exception ex) {
                            iRequestListener.onError(wlFailResponse);
                        }
                    } else {
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });

        } catch (URISyntaxException e) {
            // A malformed URI is only printed, and the listener is not called.
            e.printStackTrace();

        } catch (Exception e) {
            // Any other setup failure is printed and logged without calling the listener.
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }
    }

    /**
     * Same flow as getCampus, but for the services list, with its cache key kept in url2; the
     * callbacks of each call use their own copy of it.
     */
    public static void getServicesCampus(Context context, String id, final IRequestListener iRequestListener){

        try{
            baseRepository = new BaseRepository(context);
            WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"getCampusServ\"}"));
            WLAnalytics.send();
        }catch (JSONException e){
            e.printStackTrace();
        }


        try {
            client = WLClient.getInstance();
            if (client==null){
                client =  WLClient.createInstance(context);
            }
            CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
            String key_cookie = cookieEntity.getPhpsessid();

            URI adapterPath = new URI("/adapters/collegeRest/services/"+id);
            url2 = "/adapters/collegeRest/services/"+id;
            // For example, if this method is called for id 1 and then id 2 before the first reply
            // arrives, url2 ends as the id-2 path. The id-1 reply is still stored under
            // /adapters/collegeRest/services/1.
            final String requestUrl = url2;
            WLResourceRequest request = new WLResourceRequest(adapterPath, "GET");

            Gson gson = new Gson();
            request.addHeader(new Header("PHPSESSID", key_cookie));
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    Log.v("MFrptaCpsSv", response.getResponseText());
                    CampusServiceReponse campusServiceReponse = null;
                    CookieEntity cookieEntity = new CookieEntity();
                    if (response != null){

                        // The raw text is stored under requestUrl, the key the offline branch
                        // below reads.
                        JsonEntity jsonEntity = new JsonEntity(response.getResponseText(), requestUrl);
                        baseRepository.createUpdate(jsonEntity);

                        campusServiceReponse = (CampusServiceReponse) BaseWS.parseResponse(CampusServiceReponse.class.getName(), response.getResponseJSON());

                    }
                    iRequestListener.onSuccess(campusServiceReponse);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", ""+wlFailResponse.getStatus());
                    // As in getCampus, only this message text leads to a cache lookup; any other
                    // failure becomes onError.
                    if (wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")) {
                        try {
                            JsonEntity jsonEntity = baseRepository.getByIdString(requestUrl);
                            Gson gson = new Gson();
                            CampusServiceReponse campusServiceReponse = gson.fromJson(jsonEntity.getMessage(), CampusServiceReponse.class);
                            iRequestListener.onErrorOffline(wlFailResponse, campusServiceReponse);
                        } catch (Exception ex) {
                            iRequestListener.onError(wlFailResponse);
                        }
                    } else {
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });

        } catch (URISyntaxException e) {
            // A malformed URI is only printed, and the listener is not called.
            e.printStackTrace();

        } catch (Exception e) {
            // Any other setup failure is printed and logged without calling the listener.
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }
    }
}
