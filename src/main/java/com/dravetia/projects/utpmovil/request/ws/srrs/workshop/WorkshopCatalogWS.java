/*
 * Loads the SRRS workshop catalog for one integer campus id, with the stored SRRS token as the
 * credential. The answer goes to the listener asynchronously, without a request tag.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.workshop;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.workshops.WorkshopCatalogResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkshopCatalogWS extends BaseWS {

    /**
     * Being static and final, this method cannot be hidden by a subclass of WorkshopCatalogWS. It
     * returns before the request completes.
     */
    public static final void getWorkshopCatalog(Context context, int idCampus, final IRequestListener iRequestListener){

        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();
        Call<WorkshopCatalogResponse> workshopCatalogResponseCall = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getWorkshopCatalog(token, idCampus);

        workshopCatalogResponseCall.enqueue(new Callback<WorkshopCatalogResponse>() {
            @Override
            public void onResponse(Call<WorkshopCatalogResponse> call, Response<WorkshopCatalogResponse> response) {
                // Statuses 200 through 298 deliver the parsed catalog body. Any other status, and
                // any failure in onFailure, sends onError(Boolean.FALSE).
                if( response.code() >= 200 && response.code() < 299 ) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(Call<WorkshopCatalogResponse> call, Throwable t) {
                iRequestListener.onError(Boolean.FALSE);
            }
        });

    }

}
