/*
 * Loads the stadium catalog for one campus from the SRRS API and reports it to the listener
 * asynchronously. The campus id is sent to the endpoint next to the SRRS token taken from the
 * stored cookies. On a status in the accepted 2xx range the listener gets onSuccess(body, 1); any
 * other status or a transport failure gets onError(false).
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCatalogResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StadiumCatalogWS extends BaseWS {

    public static final void getStadiumCatalog(Context context, int idCampus, IRequestListener notificationEntity) {
        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token = cookies.getTokenSrrs();
        Call<StadiumCatalogResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getStadiumCatalog(token, idCampus);
        call.enqueue(new Callback<StadiumCatalogResponse>() {
            @Override
            public void onResponse(Call<StadiumCatalogResponse> call, Response<StadiumCatalogResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    // StadiumValidateHoursWS also sends tag 1, so a listener receiving both
                    // results needs the body type to distinguish them.
                    notificationEntity.onSuccess(response.body(), 1);
                } else {
                    notificationEntity.onError(false);
                }
            }

            @Override
            public void onFailure(Call<StadiumCatalogResponse> call, Throwable t) {
                notificationEntity.onError(false);
            }
        });
    }
}
