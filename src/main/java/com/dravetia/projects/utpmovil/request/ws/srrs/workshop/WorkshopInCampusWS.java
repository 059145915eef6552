/*
 * Fetches the SRRS workshop data for a campus given as a string, with the stored SRRS token, and
 * reports the answer to the listener asynchronously without a request tag.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.workshop;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.workshops.WorkshopCampusResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkshopInCampusWS extends BaseWS {
    /**
     * The campus is a String here, while the catalog call takes an int id; the value is passed to
     * the client unchanged.
     */
    public static final void getWorkshopInCampus(Context context, String campus, final IRequestListener iRequestListener) {

        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<WorkshopCampusResponse> workshopCampusResponseCall = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getWorkshopInCampus(token,campus);

        workshopCampusResponseCall.enqueue(new Callback<WorkshopCampusResponse>() {
            @Override
            public void onResponse(Call<WorkshopCampusResponse> call, Response<WorkshopCampusResponse> response) {
                // A status from 200 up to but not including 299 passes the parsed body to
                // onSuccess. Every other status, like a transport failure, ends in
                // onError(Boolean.FALSE).
                if(response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                }else{
                    iRequestListener.onError(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(Call<WorkshopCampusResponse> call, Throwable t) {
                iRequestListener.onError(Boolean.FALSE);
            }
        });
    }
}
