/*
 * Asks the SRRS service about tablet availability for one library, campus, service and student,
 * and reports back to the listener with request tag 1. The token comes from stored cookies. The
 * four query values reach the client unchanged, in the order the method receives them.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.tablet;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.tablet.TabletAvailabilityResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabletAvailabilityWS extends BaseWS  {
    public static void getAvailability(Context context, int idBlioteca, int idSede, int idServicio, String alumno, final IRequestListener requestListener){
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<TabletAvailabilityResponse> tabletAvailabilityResponseCall = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getTabletAvailability(token, idBlioteca, idSede, idServicio,alumno);

        tabletAvailabilityResponseCall.enqueue(new Callback<TabletAvailabilityResponse>() {
            @Override
            public void onResponse(Call<TabletAvailabilityResponse> call, Response<TabletAvailabilityResponse> response) {
                // Statuses 200 through 298 give onSuccess with the parsed body. Any other status,
                // and any failure in onFailure, gives onError with Boolean.FALSE. Both paths carry
                // tag 1, so a listener that also handles the reservation call (tag 2) can tell the
                // answers apart.
                if(response.code() >= 200 && response.code() < 299) {
                    requestListener.onSuccess(response.body(), 1);
                } else {
                    requestListener.onError(Boolean.FALSE,1);
                }
            }

            @Override
            public void onFailure(Call<TabletAvailabilityResponse> call, Throwable t) {
                requestListener.onError(Boolean.FALSE, 1);
            }
        });
    }
}
