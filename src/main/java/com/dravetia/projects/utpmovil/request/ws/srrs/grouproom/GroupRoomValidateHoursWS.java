/*
 * Sends a ValidateHoursRaw body with the stored SRRS token so the service can check the chosen
 * group-room hours, and reports the result to a listener. Unlike the other requests here, the
 * setup runs inside a try block. Anything thrown while reading the token or building and queuing
 * the call is reported through onErrorOffline instead of reaching the caller.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.grouproom;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomValidateHourResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRoomValidateHoursWS extends BaseWS {
    public static void validateHours(Context context, ValidateHoursRaw validateHoursRaw, final IRequestListener iRequestListener) {
        try {

            CookieEntity cookies = PreferencesHelper.getCookies(context);
            String token_srrs = cookies.getTokenSrrs();

            Call<GroupRoomValidateHourResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).groupRoomValidateHours(token_srrs, validateHoursRaw);

            call.enqueue(new Callback<GroupRoomValidateHourResponse>() {
                @Override
                public void onResponse(Call<GroupRoomValidateHourResponse> call, Response<GroupRoomValidateHourResponse> response) {

                    // Success calls onSuccess with tag 1, but the error paths use the untagged
                    // onError, so the tag appears only on the success path.
                    if (response.code() >= 200 && response.code() < 299) {

                        iRequestListener.onSuccess(response.body(), 1);

                    } else {
                        iRequestListener.onError(false);
                    }
                }

                @Override
                public void onFailure(Call<GroupRoomValidateHourResponse> call, Throwable t) {
                    iRequestListener.onError(false);
                }
            });
        } catch (Exception e) {
            iRequestListener.onErrorOffline(false, false);
        }

    }
}
