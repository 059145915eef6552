/*
 * Fetches group-room dates for a service and campus from the SRRS service and passes the result to
 * a listener. The stored SRRS token is sent along with idServicio and idSede. The request is
 * queued asynchronously, and its outcome reaches the listener through onSuccess or onError. Both
 * are tagged 2, so a listener that also handles other requests can tell this reply apart.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.grouproom;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomDatesResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRoomDatesWS extends BaseWS{

    public static final void getGroupRoomDates(Context context,
                                               final int idServicio,
                                               final int idSede,
                                               final IRequestListener iRequestListener){

        CookieEntity cookies = PreferencesHelper.getCookies(context);

        String token_srrs = cookies.getTokenSrrs();

        Call<GroupRoomDatesResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getGroupRoomDates(token_srrs,idServicio,idSede);

        call.enqueue(new Callback<GroupRoomDatesResponse>() {
            @Override
            public void onResponse(Call<GroupRoomDatesResponse> call, Response<GroupRoomDatesResponse> response) {

                // A status from 200 up to but not including 299 hands the parsed body to
                // onSuccess, and any other status is reported the same way as a transport failure.
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body(), 2);
                } else {
                    iRequestListener.onError(false, 2);
                }
            }

            @Override
            public void onFailure(Call<GroupRoomDatesResponse> call, Throwable t) {
                iRequestListener.onError(false, 2);
            }
        });
    }

}
