/*
 * Fetches a student's registration turn through the Retrofit API client. Each reply is cached as
 * JSON under the full request URL, and that cache is used when the call fails at the transport
 * level. The call is enqueued, so results arrive asynchronously through IRequestListener's methods
 * that take no request code.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.RegistrationTurnResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ApiClient;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.ralsalor.wlclient.api.WLClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationTurnWS extends  BaseWS {
	private static WLClient wlClient;
	private static BaseRepository baseRepository;
	
	public static void getRegistrationTurn(final Context context, String studentId, final IRequestListener iRequestListener){

		baseRepository = new BaseRepository(context);


		Call<RegistrationTurnResponse> call =
				ApiClient.getUTPApiClient(context).getRegistrationTurn(studentId);

		call.enqueue(new Callback<RegistrationTurnResponse>() {
			@Override
			public void onResponse(Call<RegistrationTurnResponse> call, Response<RegistrationTurnResponse> response) {

				// Codes 299 and above and any other non-2xx response are reported through
				// onError.
				if (response.code() >= 200 && response.code() < 299) {

					Gson gson = new Gson();
					String strResponse = gson.toJson(response.body());
					// The cache key is the full request URL including the student id, so each
					// student's turn is cached separately. The body is re-serialized with Gson,
					// not stored as received.
					JsonEntity je = new JsonEntity(strResponse, call.request().url().toString());
					baseRepository.createUpdate(je);

					iRequestListener.onSuccess(response.body());

				} else {
					iRequestListener.onError(response.message());
				}

			}

			@Override
			public void onFailure(Call<RegistrationTurnResponse> call, Throwable t) {
				try{
					// Only transport errors land here, not HTTP error codes. The cached reply for
					// the same URL goes to onErrorOffline, and any exception during lookup or
					// parsing falls back to onError with the throwable's message.
					JsonEntity jsonEntity = baseRepository.getByIdString(call.request().url().toString());
					Gson gson = new Gson();
					RegistrationTurnResponse response = gson.fromJson(jsonEntity.getMessage(), RegistrationTurnResponse.class);
					iRequestListener.onErrorOffline(t.getMessage(), response);
				}catch(Exception ex){
					iRequestListener.onError(t.getMessage());
				}

			}
		});

	}
}
