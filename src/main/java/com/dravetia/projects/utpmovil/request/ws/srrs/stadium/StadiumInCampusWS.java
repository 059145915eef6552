/*
 * Fetches the SRRS stadium-in-campus data, sending only the stored SRRS token, and reports to the
 * listener after the queued call completes. No ids are taken, so every caller makes the same
 * request. The result arrives through the one-argument onSuccess with the whole body, or through
 * onError(false) on a non-success status or a transport failure.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCampusResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StadiumInCampusWS extends BaseWS {

    public static final void getStadiumInCampus(Context context, IRequestListener notificationEntity) {
        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token = cookies.getTokenSrrs();
        Call<StadiumCampusResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getStadiumInCampus(token);
        call.enqueue(new Callback<StadiumCampusResponse>() {
            @Override
            public void onResponse(Call<StadiumCampusResponse> call, Response<StadiumCampusResponse> response) {
                // This uses the one-argument onSuccess, while the catalog and date requests use
                // the tagged form. A listener shared with them therefore receives this result
                // through a different overload.
                if (response.code() >= 200 && response.code() < 299) {
                    notificationEntity.onSuccess(response.body());
                } else {
                    notificationEntity.onError(false);
                }
            }

            @Override
            public void onFailure(Call<StadiumCampusResponse> call, Throwable t) {
                notificationEntity.onError(false);
            }
        });
    }
}
