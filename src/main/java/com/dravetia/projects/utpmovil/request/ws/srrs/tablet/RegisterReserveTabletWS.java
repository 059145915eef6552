/*
 * Builds a tablet reservation from the caller's values and sends it to the SRRS service
 * asynchronously. The outcome goes to the listener with request tag 2. The SRRS token is read from
 * stored cookies before the call is built. The method returns before any answer arrives.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.tablet;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.ReserveTabletRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.tablet.RegisterReserveTabletResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterReserveTabletWS extends BaseWS {

    private static final String TAG = RegisterReserveTabletWS.class.getSimpleName();
    public static void registerReserveTablet(Context context, int idBiblioteca, int idSede, int idServicio, String codigoAlumno,
                                             String documento, String celular, int horas, String usuarioCreacion, final IRequestListener iRequestListener){

        // The cookies are read again on every call, so a token saved after login is picked up
        // without restarting; the token is passed as the first argument of the client call.
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        // Every parameter is copied unchanged into the request body, and none is checked here.
        ReserveTabletRaw tabletRaw = new ReserveTabletRaw();
        tabletRaw.setIdBiblioteca(idBiblioteca);
        tabletRaw.setIdSede(idSede);
        tabletRaw.setIdServicio(idServicio);
        tabletRaw.setCodigoAlumno(codigoAlumno);
        tabletRaw.setDocumento(documento);
        tabletRaw.setCelular(celular);
        tabletRaw.setHoras(horas);
        tabletRaw.setUsuarioCreacion(usuarioCreacion);

        Call<RegisterReserveTabletResponse> tabletCall = ApiSrrsClient.getUTPApiSrrsClient(context)
                .registerReserveTablet(token,tabletRaw);
        tabletCall.enqueue(new Callback<RegisterReserveTabletResponse>() {
            @Override
            public void onResponse(Call<RegisterReserveTabletResponse> call, Response<RegisterReserveTabletResponse> response) {
                // A status from 200 up to but not including 299 counts as success; for example,
                // 201 passes the parsed body on, while 404 or 500 leads to onError.
                if(response.code() >=200 && response.code() < 299) {
                    // Tag 2 lets a listener that also serves the availability query (tag 1) tell
                    // which request answered.
                    iRequestListener.onSuccess(response.body(), 2);
                } else {
                    iRequestListener.onError(Boolean.FALSE, 2);
                }
            }

            @Override
            public void onFailure(Call<RegisterReserveTabletResponse> call, Throwable t) {
                // Transport or conversion failures end here; the Throwable is dropped, so the
                // listener sees the same onError call as for a bad status.
                iRequestListener.onError(Boolean.FALSE, 2);
            }
        });

    }
}
