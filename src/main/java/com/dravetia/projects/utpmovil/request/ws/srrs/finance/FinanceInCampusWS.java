/*
 * Wraps one asynchronous SRRS request. The token from the stored cookies is passed to the API
 * client and the call is queued. The response is then routed to the listener as either its body or
 * an error.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.finance;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.finance.FinanceCampusResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinanceInCampusWS extends BaseWS {

    /**
     * Fetches the campuses with their financial advisers, sending only the SRRS token from the stored cookies.
     */
    public static void getFinanceInCampus(Context context, final IRequestListener iRequestListener) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<FinanceCampusResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getFinanceInCampus(token);

        call.enqueue(new Callback<FinanceCampusResponse>() {
            @Override
            public void onResponse(Call<FinanceCampusResponse> call, Response<FinanceCampusResponse> response) {
                // Only a status of at least 200 and below 299 counts as success, so 200 delivers
                // the body while 403 calls onError.
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    // Boolean.FALSE is the same flag that the other SRRS services pass as the
                    // plain literal false.
                    iRequestListener.onError(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(Call<FinanceCampusResponse> call, Throwable t) {
                iRequestListener.onError(Boolean.FALSE);
            }
        });
    }
}
