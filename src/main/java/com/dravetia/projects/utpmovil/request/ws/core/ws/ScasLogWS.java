/*
 * Sends a Scas log request for the given permission type through the Retrofit API client. It
 * reports only whether the call completed, as a boolean passed to the listener.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.core.ScasResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ApiClient;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.ralsalor.wlclient.api.WLClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScasLogWS extends BaseWS {
	private static WLClient wlClient;
	private static BaseRepository baseRepository;
	
	public static void getScasLog(final Context context, String tipopermiso, final IRequestListener iRequestListener){
		
		baseRepository = new BaseRepository(context);

		Call<ScasResponse> call =
				ApiClient.getUTPApiClient(context).getScas(tipopermiso);

		call.enqueue(new Callback<ScasResponse>() {
			@Override
			public void onResponse(Call<ScasResponse> call, Response<ScasResponse> response) {
				// Any HTTP response counts as success and sends true, including error status
				// codes. The body is never read.
				iRequestListener.onSuccess(true);
			}

			@Override
			public void onFailure(Call<ScasResponse> call, Throwable t) {
				// Only transport failures reach this branch, and they report false.
				iRequestListener.onError(false);
			}
		});
	}
}
