/*
 * Requests the SRRS tablet campus data using only the stored SRRS token, and hands the result to
 * the listener asynchronously. Unlike the availability and reservation calls, its callbacks carry
 * no request tag.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.tablet;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.tablet.TabletInCampusResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabletInCampusWS extends BaseWS {

    private static final String TAG = TabletInCampusWS.class.getSimpleName();

    /**
     * Nothing but the context is needed to build the call; the token read from the cookies is the
     * client call's only argument.
     */
    public static void getTabletInCampus(Context context, final IRequestListener iRequestListener) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<TabletInCampusResponse> tabletInCampusResponseCall = ApiSrrsClient
                .getUTPApiSrrsClient(context).getTabletInCampus(token);

        tabletInCampusResponseCall.enqueue(new Callback<TabletInCampusResponse>() {
            @Override
            public void onResponse(Call<TabletInCampusResponse> call, Response<TabletInCampusResponse> response) {
                // Statuses 200 through 298 pass the parsed body to onSuccess. Every other status,
                // and every transport failure, leads to the same onError(Boolean.FALSE), so the
                // listener cannot tell these two kinds of failure apart.
                if(response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(Call<TabletInCampusResponse> call, Throwable t) {
                iRequestListener.onError(Boolean.FALSE);
            }
        });

    }
}
