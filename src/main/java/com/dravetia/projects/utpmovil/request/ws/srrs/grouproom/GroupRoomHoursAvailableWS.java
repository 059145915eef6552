/*
 * Requests the hours still free for a group room from the SRRS service. It sends a caller-built
 * HoursAvailableRaw as the request body together with the stored SRRS token. The asynchronous
 * reply is unwrapped before it reaches the listener, so onSuccess gets only the horarios from the
 * data part, not the whole response. Replies and failures here use the untagged listener methods.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.grouproom;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.HoursAvailableRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomHoursAvailableResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRoomHoursAvailableWS extends BaseWS {

    public static void getGroupRoomHoursAvailable(Context context,  HoursAvailableRaw param, final IRequestListener iRequestListener){

        CookieEntity cookies = PreferencesHelper.getCookies(context);

        String token_srrs = cookies.getTokenSrrs();

        Call<GroupRoomHoursAvailableResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).groupRoomHoursAvailable(token_srrs,param);

        call.enqueue(new Callback<GroupRoomHoursAvailableResponse>() {
            @Override
            public void onResponse(Call<GroupRoomHoursAvailableResponse> call, Response<GroupRoomHoursAvailableResponse> response) {
                // The status range (200 up to but not including 299) and the presence of both body
                // and data are all checked before getData() is dereferenced, so a 200 reply with
                // an empty body cannot throw here.
                if (response.code() >= 200 && response.code() < 299
                        && response.body() != null && response.body().getData() != null) {

                    // A success response without a body or data is reported through onError.
                    iRequestListener.onSuccess(response.body().getData().getHorarios());

                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<GroupRoomHoursAvailableResponse> call, Throwable t) {
                iRequestListener.onError(false);
            }
        });
    }

}
