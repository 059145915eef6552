/*
 * Submits a rating for a culture reservation. The reservation code, score and comment are packed
 * into a RatingRaw body and posted with the SRRS token read from the stored cookies. The reply
 * comes back asynchronously through the listener.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.culture;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.RatingRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureRatingResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CultureRatingWS extends BaseWS {

    public static void registerRatingEvent(Context context, String codigo, int rating, String comentario, final IRequestListener iRequestListener) {

        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        // A new body is built on each call, and the rating and comment go in exactly as given,
        // with no range or null check here, so any validation has to happen before this call or on
        // the server.
        RatingRaw ratingRaw = new RatingRaw();
        ratingRaw.setCodigoReserva(codigo);
        ratingRaw.setValoracion(rating);
        ratingRaw.setComentarios(comentario);

        Call<CultureRatingResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .calificarReserva(token, ratingRaw);

        call.enqueue(new Callback<CultureRatingResponse>() {
            @Override
            public void onResponse(Call<CultureRatingResponse> call, Response<CultureRatingResponse> response) {
                // A status of at least 200 and below 299 passes the body to onSuccess, and any
                // other code goes to onError(false).
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<CultureRatingResponse> call, Throwable t) {
                iRequestListener.onError(false);
            }
        });

    }
}
