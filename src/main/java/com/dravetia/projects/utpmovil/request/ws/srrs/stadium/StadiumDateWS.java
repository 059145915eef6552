/*
 * Asks the SRRS API for stadium dates for a given idSede and idPolideportivo, and hands the answer
 * to a listener once the queued call completes. The token from the stored cookies goes first,
 * followed by the two ids. Success calls onSuccess(body, 2); a non-success status or a transport
 * failure calls onError(false).
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumDateResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StadiumDateWS extends BaseWS {

    public static final void getStadiumDate(Context context,
                                            int idSede,
                                            int idPolideportivo,
                                            IRequestListener notificationEntity) {

        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token = cookies.getTokenSrrs();

        // Both ids are ints passed side by side. Swapping idSede and idPolideportivo at a call
        // site would still compile and would query a different pair.
        Call<StadiumDateResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getStadiumDate(token, idSede, idPolideportivo);
        call.enqueue(new Callback<StadiumDateResponse>() {
            @Override
            public void onResponse(Call<StadiumDateResponse> call, Response<StadiumDateResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    notificationEntity.onSuccess(response.body(), 2);
                } else {
                    notificationEntity.onError(false);
                }
            }

            @Override
            public void onFailure(Call<StadiumDateResponse> call, Throwable t) {
                notificationEntity.onError(false);
            }
        });
    }
}
