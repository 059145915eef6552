/*
 * Looks up a reservation by its barcode on the SRRS API, sending the code together with the token
 * stored in the cookies. The request runs asynchronously, and its result reaches the listener as a
 * body or an error.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.general;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.ReserveInformationResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReserveInformationWS extends BaseWS {

    public static void tabletReservationInformation(Context context, String codigoBarras, final IRequestListener iRequestListener) {

        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<ReserveInformationResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getReserveInformation(token, codigoBarras);

        call.enqueue(new Callback<ReserveInformationResponse>() {
            @Override
            public void onResponse(Call<ReserveInformationResponse> call, Response<ReserveInformationResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    // The body is delivered through the two-argument onSuccess with the value 1,
                    // where the delete service passes 2 through the same overload.
                    iRequestListener.onSuccess(response.body(), 1);
                } else {
                    iRequestListener.onError(false);
                }

            }

            @Override
            public void onFailure(Call<ReserveInformationResponse> call, Throwable t) {
                // A failed transport ends in the same onError(false) as a status outside the
                // success range.
                iRequestListener.onError(false);
            }
        });
    }


}
