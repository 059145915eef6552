/*
 * Registers a student's reservation for a culture event. The service id, student code, document
 * and event id are copied into a ReserveCultureEventRaw body, which is posted to the SRRS API with
 * the token kept in the stored cookies. The listener is told of success or failure once the queued
 * call completes.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.culture;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.ReserveCultureEventRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.RegisterReserveCultureEventResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterReserveCultureEventWS extends BaseWS {

    public static void registerReserveCultureEvent(Context context,
                                                   int idServicio,
                                                   String codigoAlumno,
                                                   String documento,
                                                   int idEvento,
                                                   final IRequestListener iRequestListener) {
        //TODO: Ejecuta el servicio de registrar una reserva
        // para un evento de cultura

        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        // The token is read from preferences on every call, so the token saved most recently is
        // the one sent.
        String token = cookieEntity.getTokenSrrs();

        ReserveCultureEventRaw reserveCultureRaw = new ReserveCultureEventRaw();
        reserveCultureRaw.setIdServicio(idServicio);
        reserveCultureRaw.setCodigoAlumno(codigoAlumno);
        reserveCultureRaw.setDocumento(documento);
        //TODO: AHORA LO MANDAMOS VACIO
        reserveCultureRaw.setCelular("");
        reserveCultureRaw.setIdEvento(idEvento);
        // The student code fills two fields: it identifies the student and is also recorded as the
        // creating user.
        reserveCultureRaw.setUsuarioCreacion(codigoAlumno);

        Call<RegisterReserveCultureEventResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .registerReserveCultureEvent(token, reserveCultureRaw);

        // enqueue runs the request off the calling thread, so this method returns before the
        // reservation is registered, and anything that depends on the reservation belongs in the
        // listener.
        call.enqueue(new Callback<RegisterReserveCultureEventResponse>() {
            @Override
            public void onResponse(Call<RegisterReserveCultureEventResponse> call, Response<RegisterReserveCultureEventResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<RegisterReserveCultureEventResponse> call, Throwable t) {
                // Network or conversion failures end here with the same onError(false) as a
                // refused status.
                iRequestListener.onError(false);
            }
        });

    }
}
