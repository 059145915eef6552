/*
 * Looks up the available hours of a stadium. The caller builds the HoursAvailableStadiumRaw
 * filter, which is posted with the SRRS token from the stored cookies, and the queued call reports
 * to the listener later. Unlike the tagged stadium requests, success here hands the listener only
 * the value of getHoras() from the response's data object, through the plain onSuccess overload
 * with no numeric tag.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.HoursAvailableStadiumRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumHoursAvailableResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StadiumHoursAvailableWS extends BaseWS {

    public static void getStadiumHoursAvailable(Context context, HoursAvailableStadiumRaw hoursAvailableStadiumRaw,
                                                IRequestListener notificationEntity) {

        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token = cookies.getTokenSrrs();

        // The filter object is sent as passed in, so it must be fully populated before this call.
        // Nothing is validated locally.
        Call<StadiumHoursAvailableResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).stadiumHoursAvailable(token, hoursAvailableStadiumRaw);
        call.enqueue(new Callback<StadiumHoursAvailableResponse>() {
            @Override
            public void onResponse(Call<StadiumHoursAvailableResponse> call,
                                   Response<StadiumHoursAvailableResponse> response) {
                // Codes from 200 to 298 with a body and a data object are handled as success,
                // and anything else reports onError(false).
                if (response.code() >= 200 && response.code() < 299
                        && response.body() != null && response.body().getData() != null) {
                    // Only getHoras() reaches the listener; the rest of the body, including any
                    // fields beside data, is dropped here.
                    notificationEntity.onSuccess(response.body().getData().getHoras());
                } else {
                    notificationEntity.onError(false);
                }
            }

            @Override
            public void onFailure(Call<StadiumHoursAvailableResponse> call, Throwable t) {
                notificationEntity.onError(false);
            }
        });
    }
}
