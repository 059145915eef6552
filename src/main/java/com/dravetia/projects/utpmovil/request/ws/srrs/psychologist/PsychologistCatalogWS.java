/*
 * Builds one Retrofit call to the SRRS psychologist catalog endpoint and turns its outcome into
 * listener calls. The token comes from the cookies stored in preferences at the moment of the
 * call. The request runs asynchronously, so the method returns before the listener is notified.
 * Each finished call produces exactly one listener call: onSuccess with the body, or
 * onError(Boolean.FALSE).
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.psychologist;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.psychologist.PsychologistCatalogResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PsychologistCatalogWS extends BaseWS {

    /**
     * Fetches the catalog of psychologists, sending only the SRRS token from the stored cookies.
     */
    public static void getPsychologistCatalog(Context context, final IRequestListener iRequestListener) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<PsychologistCatalogResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getPsychologistCatalog(token);

        call.enqueue(new Callback<PsychologistCatalogResponse>() {
            @Override
            public void onResponse(Call<PsychologistCatalogResponse> call, Response<PsychologistCatalogResponse> response) {
                // HTTP error statuses arrive here too, not in onFailure, so this status check is
                // what separates them. The body is passed on without a null check.
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(Call<PsychologistCatalogResponse> call, Throwable t) {
                iRequestListener.onError(Boolean.FALSE);
            }
        });
    }
}
