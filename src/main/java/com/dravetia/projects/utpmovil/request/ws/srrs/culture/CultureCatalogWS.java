/*
 * Asks the SRRS API for the culture catalog of one campus and hands the parsed result to the
 * caller's listener. The SRRS token is read from the stored cookies on each call and sent with the
 * campus id. The request is queued through Retrofit, so the method returns at once and the
 * listener hears back later.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.culture;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureCatalogResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CultureCatalogWS extends BaseWS {

    public static final void getCultureCatalog(Context context, int idCampus, final IRequestListener iRequestListener) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<CultureCatalogResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getCultureCatalog(token, idCampus);

        call.enqueue(new Callback<CultureCatalogResponse>() {
            @Override
            public void onResponse(Call<CultureCatalogResponse> call, Response<CultureCatalogResponse> response) {
                // Only a status from 200 up to, but not including, 299 counts as success, so 200
                // or 201 reaches onSuccess while 401 or 500 reaches onError.
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<CultureCatalogResponse> call, Throwable t) {
                iRequestListener.onError(false);
            }
        });
    }
}
