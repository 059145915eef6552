/*
 * Fetches a student's payments and the prontopago data over the WL client. Each successful JSON
 * reply is cached in the local repository under its request path, and that cache is replayed when
 * a request fails. Each method reuses or creates the shared client and sends a GET with the stored
 * PHPSESSID cookie as a header. It then reports through IRequestListener with a request code, so
 * one listener can tell the two replies apart. On failure, a reply whose error message contains
 * "Unexpected errorCode occurred" falls back to the cached copy through onErrorOffline. Other
 * failures, or a missing or unparsable cache entry, go to onError.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.AccountMessageResponse;
import com.dravetia.projects.utpmovil.model.response.core.PaymentResponse;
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

public class PaymentWS extends BaseWS {

	private static final String TAG = "PaymentWS";
	private static WLClient client;

	/**
	 * Request codes passed back with every listener callback: payments use 100 and prontopago 101,
	 * so a listener that handles both can branch on the code.
	 */
	private static final int TPAYMENT = 100;
	private static final int TPRONTOPAGO = 101;

	/**
	 * The asynchronous callbacks read these static fields to write or look up the cache entry, so
	 * each call assigns them before it sends its request.
	 */
	private static BaseRepository baseRepository;
	private static String url;
	private static String urlProntoPago;

	/**
	 * userEntity must carry a student id, which is appended to the path. For example, id 123 gives
	 * /adapters/studentRest/payment/123, and that path is also the cache key.
	 */
	public static void getPayments(final Context context, final UserEntity userEntity, final IRequestListener iRequestListener) {
		baseRepository = new BaseRepository(context);
		String id = userEntity.getStudent_id();

		try {
			// Reuses the process-wide client when one exists and creates it from the context only
			// when getInstance returns null.
			client = WLClient.getInstance();
			if (client == null) {
				client = WLClient.createInstance(context);
			}

			CookieEntity cookies = PreferencesHelper.getCookies(context);
			String cookie = cookies.getPhpsessid();
			url = "/adapters/studentRest/payment/" + id;
			URI path = new URI("/adapters/studentRest/payment/" + id);
			WLResourceRequest request = new WLResourceRequest(path, "GET");
			Gson gson = new Gson();
			// The session id from the stored cookies is sent as a header on the adapter call.
			request.addHeader(new Header("PHPSESSID", cookie));
			request.send(new WLResponseListener() {
				@Override
				public void onSuccess(WLResponse wlResponse) {
					Log.v("MFrptaPay", wlResponse.getResponseText());
					PaymentResponse response = null;
					CookieEntity cookies = new CookieEntity();
					if(wlResponse != null){
						// The raw reply text is stored under the request path before parsing, so a
						// later offline failure can rebuild a PaymentResponse from it.
						JsonEntity je = new JsonEntity(wlResponse.getResponseText(), url);
						baseRepository.createUpdate(je);
						response = (PaymentResponse) parseResponse(PaymentResponse.class.getName(), wlResponse.getResponseJSON());
					}
					iRequestListener.onSuccess(response, TPAYMENT);
				}

				@Override
				public void onFailure(WLFailResponse wlFailResponse) {
					Log.e("NFPayERRC", ""+wlFailResponse.getStatus());
					// A 401 skips the cache fallback and goes straight to onError, so cached data
					// is never offered for a rejected session.
					if(wlFailResponse.getStatus() == 401){
						iRequestListener.onError(wlFailResponse, TPAYMENT);
					} else if(wlFailResponse.getErrorMsg()!=null && wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")){
						try{
							Log.v("OFFLINE", "obteniendo payment offline");
							// If nothing is cached for this path, or the stored JSON fails to
							// parse, the exception is caught and onError is used instead.
							JsonEntity jsonEntity = baseRepository.getByIdString(url);
							Gson gson = new Gson();
							PaymentResponse response = gson.fromJson(jsonEntity.getMessage(), PaymentResponse.class);
							iRequestListener.onErrorOffline(wlFailResponse, response, TPAYMENT);
						}catch(Exception ex){
							iRequestListener.onError(wlFailResponse, TPAYMENT);
						}
					} else {
						Log.v("ERROR", "no se carga nada");
						iRequestListener.onError(wlFailResponse, TPAYMENT);
					}
				}
			});

		} catch (URISyntaxException e) {
			// A malformed path is only printed, and the listener receives no callback in that
			// case.
			e.printStackTrace();
		}
	}

	/**
	 * The path is fixed, so every call reads and writes the single cache entry under
	 * /adapters/courseRest/prontoPago/.
	 */
	public static void getPagoPronto(final Context context, final IRequestListener iRequestListener) {
		// Usage analytics event
		try{
			baseRepository = new BaseRepository(context);
			WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"prontopago\"}"));
			WLAnalytics.send();
		}catch(JSONException e){
			e.printStackTrace();
		}
		try {
			client = WLClient.getInstance();
			if (client == null) {
				client = WLClient.createInstance(context);
			}

			CookieEntity cookies = PreferencesHelper.getCookies(context);
			String cookie = cookies.getPhpsessid();
			urlProntoPago = "/adapters/courseRest/prontoPago/";
			URI path = new URI("/adapters/courseRest/prontoPago/");
			WLResourceRequest request = new WLResourceRequest(path, "GET");
			Gson gson = new Gson();
			request.addHeader(new Header("PHPSESSID", cookie));
			request.send(new WLResponseListener() {
				@Override
				public void onSuccess(WLResponse wlResponse) {
					Log.v("MFrptaPay", wlResponse.getResponseText());
					AccountMessageResponse response = null;
					CookieEntity cookies = new CookieEntity();
					if(wlResponse != null){
						JsonEntity je = new JsonEntity(wlResponse.getResponseText(), urlProntoPago);
						baseRepository.createUpdate(je);
						response = (AccountMessageResponse) parseResponse(AccountMessageResponse.class.getName(), wlResponse.getResponseJSON());
					}
					iRequestListener.onSuccess(response, TPRONTOPAGO);
				}

				@Override
				public void onFailure(WLFailResponse wlFailResponse) {
					Log.v("NFRERR2", "" + wlFailResponse.getStatus());
					// Unlike getPayments, a 401 is not handled separately here. Only the offline
					// message text leads to the cache, and every other failure goes to onError.
					if(wlFailResponse.getErrorMsg()!=null && wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")){
						try{
							Log.v("OFFLINE", "obteniendo prontopago offline");
							JsonEntity jsonEntity = baseRepository.getByIdString(urlProntoPago);
							Gson gson = new Gson();
							AccountMessageResponse response = gson.fromJson(jsonEntity.getMessage(), AccountMessageResponse.class);
							iRequestListener.onErrorOffline(wlFailResponse, response, TPRONTOPAGO);
						} catch(Exception ex){
							iRequestListener.onError(wlFailResponse, TPRONTOPAGO);
						}
					} else {
						Log.v("ERROR", "no se carga nada");
						iRequestListener.onError(wlFailResponse, TPRONTOPAGO);
					}
				}
			});

		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch(Exception e){
			// Any other exception while building or sending the request is printed, and the
			// listener is not called.
			e.printStackTrace();
		}
	}
}
