/*
 * Posts a student's score to the server over the WL client and reports the parsed reply, or the
 * failure, to the listener. The score object is serialized to JSON with Gson and sent as the
 * request body. The request carries a JSON content type and the stored PHPSESSID cookie. Unlike
 * the read services, nothing is cached and there is no offline fallback, so every failure goes to
 * onError.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.request.core.StudentScoreRaw;
import com.dravetia.projects.utpmovil.model.response.core.StudentScoreResponse;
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

public class StudentScoreWS extends BaseWS {

	private static final String TAG = "StudentScoreWS";
	private static WLClient client;
	
	/**
	 * studentScoreRaw is serialized as it stands by Gson, so its fields decide exactly which JSON
	 * body the adapter receives.
	 */
	public static void sendScore(final Context context, StudentScoreRaw studentScoreRaw, final IRequestListener iRequestListener){
		try{
	    	client = WLClient.getInstance();
			if(client == null){
				client = WLClient.createInstance(context);
			}

			// Usage analytics event
			try{
				WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"sendScores\"}"));
				WLAnalytics.send();
			}catch(JSONException e){
				e.printStackTrace();
			}

			CookieEntity cookies = PreferencesHelper.getCookies(context);
			String cookie = cookies.getPhpsessid();

			URI path = new URI("/adapters/studentRest/score-student");
			WLResourceRequest request = new WLResourceRequest(path, "POST");
			Gson gson = new Gson();
			String raw = gson.toJson(studentScoreRaw);
			Log.v("raw", raw);
			// Marks the body as JSON for the adapter, alongside the session cookie header that
			// follows.
			request.addHeader(new Header("Content-Type","application/json"));
			request.addHeader(new Header("PHPSESSID", cookie));
			// The JSON string is passed as the body of the POST built above. The reply is parsed
			// into a StudentScoreResponse without being stored.
			request.send(raw, new WLResponseListener() {
				@Override
				public void onSuccess(WLResponse response) {
					Log.v("MFrptaStdSco", response.getResponseText());
					StudentScoreResponse rta = null;
					CookieEntity cookies = new CookieEntity();
					if (response != null) {
						rta = (StudentScoreResponse) parseResponse(StudentScoreResponse.class.getName(), response.getResponseJSON());
					}
					iRequestListener.onSuccess(rta);

				}

				@Override
				public void onFailure(WLFailResponse response) {
					Log.v("NFRERR2", "" + response.getStatus());
					// Log.v throws on a null message, so the message is prefixed with an empty
					// string to keep a failure with no error message logging safely.
					Log.v("MFReqErr2", "" + response.getErrorMsg());
					// getErrorCode() may be null, for example on a timeout, so it is only logged
					// when present.
					if (response.getErrorCode() != null) {
						Log.v("MFReqEC2", response.getErrorCode().getDescription());
					}

					// Every failure, whatever its status or error code, is forwarded unchanged to
					// onError.
					iRequestListener.onError(response);
				}
			});

		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch(Exception e){
			// Exceptions other than a bad URI are printed and logged, and the listener gets no
			// callback for them.
			e.printStackTrace();
			Log.e("MFerror", e.getMessage());
		}
	}
}
