/*
 * Sends the caller's ValidateHoursStadiumRaw to the SRRS hour-validation endpoint with the SRRS
 * token from the stored cookies, and reports through the listener once the queued call completes.
 * A status in the accepted 2xx range gives onSuccess(body, 1) whatever the body says, since the
 * body content is never inspected here. Other statuses and transport failures give onError(false).
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursStadiumRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumValidateHourResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StadiumValidateHoursWS extends BaseWS {

    public static void validateHours(Context context, ValidateHoursStadiumRaw validateHoursStadiumRaw,
                                     IRequestListener notificationEntity) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<StadiumValidateHourResponse> call =
                ApiSrrsClient.getUTPApiSrrsClient(context).stadiumValidateHours(token, validateHoursStadiumRaw);
        call.enqueue(new Callback<StadiumValidateHourResponse>() {
            @Override
            public void onResponse(Call<StadiumValidateHourResponse> call, Response<StadiumValidateHourResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    notificationEntity.onSuccess(response.body(), 1);
                } else {
                    notificationEntity.onError(false);
                }
            }
            @Override
            public void onFailure(Call<StadiumValidateHourResponse> call, Throwable t) {
                // The Throwable is discarded, so a timeout or an unreachable host looks the same
                // to the listener as a non-success status.
                notificationEntity.onError(false);
            }
        });
    }

}
