/*
 * Asks the SRRS service which group rooms are available for one campus and library, and passes the
 * outcome to the caller's listener. The stored SRRS token is read from preferences first and sent
 * along with the two ids. The call runs asynchronously, so the method returns before any reply
 * arrives. The result comes back later through onSuccess or onError, both tagged 1.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.grouproom;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomAvailableResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRoomAvailableWS extends BaseWS {
    private static final String TAG = "GroupRoomAvailableWS";

    public static void getGroupRoomAvailable(Context context, final int idSede, final int idBiblioteca, final IRequestListener iRequestListener) {

        CookieEntity cookies = PreferencesHelper.getCookies(context);

        String token_srrs = cookies.getTokenSrrs();

        Call<GroupRoomAvailableResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getGroupRoomAvailable(token_srrs,idSede,idBiblioteca);

        call.enqueue(new Callback<GroupRoomAvailableResponse>() {
            @Override
            public void onResponse(Call<GroupRoomAvailableResponse> call, Response<GroupRoomAvailableResponse> response) {
                // Only a status from 200 up to but not including 299 counts as success, and any
                // other code, such as 404, goes to onError.
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body(), 1);
                } else {
                    iRequestListener.onError(false, 1);
                }
            }

            @Override
            public void onFailure(Call<GroupRoomAvailableResponse> call, Throwable t) {
                iRequestListener.onError(false, 1);
            }
        });

    }

}
