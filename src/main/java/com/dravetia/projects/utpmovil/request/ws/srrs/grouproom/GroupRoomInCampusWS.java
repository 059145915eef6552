/*
 * Loads the group-room information for the campus from the SRRS service, sending only the stored
 * SRRS token, and reports back through the listener. The call is queued asynchronously. On a
 * status from 200 up to but not including 299, the parsed body goes to the untagged onSuccess,
 * while any other status or a transport failure goes to onError.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.grouproom;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomInCampusResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRoomInCampusWS extends BaseWS {
    private static final String TAG = "GroupRoomInCampusWS";

    public static void getGroupRoomInCampus(Context context, final IRequestListener iRequestListener) {

        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token_srrs = cookies.getTokenSrrs();

        Call<GroupRoomInCampusResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getGroupRoomInCampus(token_srrs);

        call.enqueue(new Callback<GroupRoomInCampusResponse>() {
            @Override
            public void onResponse(Call<GroupRoomInCampusResponse> call, Response<GroupRoomInCampusResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<GroupRoomInCampusResponse> call, Throwable t) {
                // Reached when no HTTP reply was obtained, for instance on a network error. The
                // listener cannot tell this apart from an error status, since both paths call
                // onError(false).
                iRequestListener.onError(false);
            }
        });

    }
}
