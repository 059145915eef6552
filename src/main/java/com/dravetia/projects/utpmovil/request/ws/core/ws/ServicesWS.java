/*
 * Loads service information for a college over the WL client, sending both the stored
 * Authorization value and the PHPSESSID cookie as headers. Each successful reply is cached under
 * the request path. A failure whose message contains "Unexpected errorCode occurred" replays the
 * cached JSON through onErrorOffline. Other failures, or a failed cache read, go to onError.
 * Results use IRequestListener's methods that take no request code.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.ServiceResponse;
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

public class ServicesWS extends BaseWS{
    private static final String TAG = "ServicesWS";
	private static WLClient client;
    private static BaseRepository baseRepository;
    private static String url;
    
    public static void getServices(final Context context, String collegeId, final IRequestListener iRequestListener){
    	LogUtils.LOGI(TAG, "getServices collegeId "+collegeId);
    	try{
	    	client = WLClient.getInstance();
			if(client == null){
				client = WLClient.createInstance(context);
			}

			// Usage analytics event
			try{
				// The repository is assigned before the analytics call, so a JSONException from
				// the log payload cannot leave it unset for the callbacks.
				baseRepository = new BaseRepository(context);
				WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"getServices\"}"));
				WLAnalytics.send();
			}catch(JSONException e){
				e.printStackTrace();
			}

			String authorization = PreferencesHelper.getAuthorization(context);
			CookieEntity cookies = PreferencesHelper.getCookies(context);
			String cookie = cookies.getPhpsessid();

			// For example, collegeId 7 gives the path /adapters/collegeRest/info/7, which the
			// callbacks also use as the cache key.
			url = "/adapters/collegeRest/info/"+collegeId;
			URI path = new URI("/adapters/collegeRest/info/"+collegeId);
			WLResourceRequest request = new WLResourceRequest(path, "GET");
			Gson gson = new Gson();
			request.addHeader(new Header("Authorization", authorization));
			request.addHeader(new Header("PHPSESSID", cookie));
			request.send(new WLResponseListener() {
    			@Override
    			public void onSuccess(WLResponse response) {
					Log.v("MFrptaServ", response.getResponseText());
    				ServiceResponse rta = null;
    				CookieEntity cookies = new CookieEntity();
					if(response != null){
						// The raw text is cached before parsing, so the offline branch can rebuild
						// a ServiceResponse from exactly what the server sent.
						JsonEntity je = new JsonEntity(response.getResponseText(), url);
						baseRepository.createUpdate(je);
						rta = (ServiceResponse) parseResponse(ServiceResponse.class.getName(), response.getResponseJSON());
    				}
    				iRequestListener.onSuccess(rta);

    			}

    			@Override
    			public void onFailure(WLFailResponse response) {
					Log.v("NFRERR2", "" + response.getStatus());
					if(response.getErrorMsg()!=null && response.getErrorMsg().contains("Unexpected errorCode occurred")){
						try{
							JsonEntity jsonEntity = baseRepository.getByIdString(url);
							Gson gson = new Gson();
							ServiceResponse rta = gson.fromJson(jsonEntity.getMessage(), ServiceResponse.class);
							// onErrorOffline receives both the failure and the cached data, which
							// lets the caller show the last stored services while the request
							// fails.
							iRequestListener.onErrorOffline(response, rta);
						} catch(Exception ex){
							iRequestListener.onError(response);
						}
					} else {
						iRequestListener.onError(response);
					}
    			}
			});

		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
			Log.e("MFerror", e.getMessage());
		}
    }
}
