/*
 * Fetches the culture offering per campus from the SRRS API, sending only the SRRS token taken
 * from the stored cookies. The call is queued asynchronously, and its outcome reaches the listener
 * by one of two paths: onSuccess with the response body, or onError.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.culture;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureCampusResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CultureInCampusWS extends BaseWS {

    public static final void getCultureInCampus(Context context, final IRequestListener iRequestListener) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<CultureCampusResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getCultureInCampus(token);

        call.enqueue(new Callback<CultureCampusResponse>() {
            @Override
            public void onResponse(Call<CultureCampusResponse> call, Response<CultureCampusResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<CultureCampusResponse> call, Throwable t) {
                // A transport failure, such as no connection or a body that Retrofit cannot
                // convert, reports the same onError(false) as a rejected status, so the listener
                // cannot tell the two apart.
                iRequestListener.onError(false);
            }
        });
    }
}
