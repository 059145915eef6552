/*
 * Cancels a reservation. The caller supplies a ready-made DeleteReserveRaw body, which is posted
 * to the SRRS API together with the token read from the stored cookies, and the outcome is
 * delivered asynchronously to the listener.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.general;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.DeleteReserveRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.DeleteReserveResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteReserveWS extends BaseWS {

    /**
     * The request body is passed through unchanged, and this method neither adds to it nor checks
     * it, so the caller is responsible for filling it.
     */
    public static void deleteReserve(Context context, DeleteReserveRaw deleteReserveRaw, final IRequestListener iRequestListener) {

        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<DeleteReserveResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .delteReserve(token, deleteReserveRaw);

        call.enqueue(new Callback<DeleteReserveResponse>() {
            @Override
            public void onResponse(Call<DeleteReserveResponse> call, Response<DeleteReserveResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    // Success uses the two-argument onSuccess with the value 2, unlike the catalog
                    // and culture services, which pass only the body. Errors carry no such value.
                    iRequestListener.onSuccess(response.body(), 2);
                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<DeleteReserveResponse> call, Throwable t) {
                iRequestListener.onError(false);
            }
        });
    }
}
