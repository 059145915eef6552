/*
 * Loads the materials of one type for a course section with an authenticated GET, and keeps a
 * cached copy of each raw reply in a local repository keyed by the request path. A successful
 * reply is stored and then parsed into a MaterialResponse for the listener. When the failure
 * message shows the server could not be reached, the cached reply for the same path is parsed and
 * delivered through onErrorOffline. If there is no usable cached copy, or for any other failure,
 * the listener gets plain onError.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.MaterialResponse;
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

public class MaterialsWS extends BaseWS {
    private static final String TAG = "MaterialsWS";
    private static WLClient client;
    /**
     * Replaced on each getMaterialsByType call; the callbacks read this static field when they
     * run, so they use the repository from the latest call.
     */
    private static BaseRepository baseRepository;
    /**
     * The url is static and shared; each call's callbacks keep their own copy of it as the cache
     * key.
     */
    private static String url;

    /******************* MATERIALS  ****************************************************************/

    public static void getMaterialsByType(final Context context, String section_id, int material_type, final IRequestListener iRequestListener){
        LogUtils.LOGI(TAG, "getMaterialsByType section_id " + section_id + " material_type " + material_type);
        try {
            // Created before the analytics JSON is parsed, so it exists even if that parse fails.
            baseRepository = new BaseRepository(context);

            JSONObject args = new JSONObject("{\"servicios\" : \"getMaterials\"}");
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
            // Example: section "A1" and type 3 give "/adapters/materialRest/material/A1/3", which
            // is both the request path and the cache key.
            url = "/adapters/materialRest/material/"+section_id+"/"+material_type;
            // Captured per call so each callback stores and looks up under its own path even after
            // another call reassigns url.
            final String requestUrl = url;
            URI adapterPath = new URI("/adapters/materialRest/material/"+section_id+"/"+material_type);
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.GET);
            final Gson gson = new Gson();

            // The stored PHPSESSID authenticates the GET; no body or content type is sent.
            request.addHeader(new Header("PHPSESSID",mPHPSESSID));

            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaMat", wlResponse.getResponseText());

                    MaterialResponse resultEntity = null;
                    CookieEntity cookiesMF = new CookieEntity();
                    if (wlResponse != null) {
                        // The raw text is written to the cache before parsing, so a later offline
                        // fallback can rebuild the same response.
                        JsonEntity jsonEntity = new JsonEntity(wlResponse.getResponseText(), requestUrl);
                        baseRepository.createUpdate(jsonEntity);
                        resultEntity = parseResponse(MaterialResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    iRequestListener.onSuccess(resultEntity);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    // Only failures whose message contains this exact text are treated as offline;
                    // every other failure goes straight to onError.
                    if(wlFailResponse.getErrorMsg()!=null && wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")){
                        // Offline: fall back to the cached response for this url
                        try{
                            JsonEntity jsonEntity = baseRepository.getByIdString(requestUrl);
                            Gson gson = new Gson();
                            MaterialResponse response = gson.fromJson(jsonEntity.getMessage(), MaterialResponse.class);
                            iRequestListener.onErrorOffline(wlFailResponse, response);
                        }catch(Exception e){
                            iRequestListener.onError(wlFailResponse);
                        }
                    }else{
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }

    }

}
