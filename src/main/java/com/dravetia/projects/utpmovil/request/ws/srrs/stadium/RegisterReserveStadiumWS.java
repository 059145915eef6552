/*
 * Sends a stadium reservation to the SRRS API. The caller's details are copied into a
 * ReserveStadiumRaw, which is posted with the SRRS token from the stored cookies. The result
 * reaches the listener asynchronously: onSuccess(body, 2) for a status in the accepted 2xx range,
 * and onError(false) for any other status or a transport failure.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.request.srrs.ReserveStadiumRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.RegisterReserveStadiumResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterReserveStadiumWS extends BaseWS {

    /**
     * Every argument except the listener is copied unchanged into the request body. horas, fecha,
     * horaInicio and horaFin are not checked against each other here, so keeping them consistent
     * is left to the caller or the server.
     */
    public static void registerReserveStadium(Context context,
                                              int idPolideportivo,
                                              int idSede,
                                              int idServicio,
                                              String codigoAlumno,
                                              String tipoDeporte,
                                              int horas,
                                              String usuarioCreacion,
                                              String fecha,
                                              String horaInicio,
                                              String horaFin,
                                              List<PersonSrrsEntity> dataPerson,
                                              IRequestListener notificationEntity) {

        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token = cookies.getTokenSrrs();

        ReserveStadiumRaw reserveStadiumRaw = new ReserveStadiumRaw();
        reserveStadiumRaw.setIdPolideportivo(idPolideportivo);
        reserveStadiumRaw.setIdSede(idSede);
        reserveStadiumRaw.setIdServicio(idServicio);
        reserveStadiumRaw.setCodigoAlumno(codigoAlumno);
        // The document type and the phone field are fixed values set here, not caller input, so
        // every reservation sent through this method carries the same two values.
        reserveStadiumRaw.setDocumento("DNI");
        reserveStadiumRaw.setCelular("");
        reserveStadiumRaw.setTipoDeporte(tipoDeporte);
        reserveStadiumRaw.setHoras(horas);
        reserveStadiumRaw.setUsuarioCreacion(usuarioCreacion);
        reserveStadiumRaw.setFecha(fecha);
        reserveStadiumRaw.setHoraInicio(horaInicio);
        reserveStadiumRaw.setHoraFin(horaFin);
        // The person list goes in as the caller supplied it, with no null or empty check here.
        reserveStadiumRaw.setPersonas(dataPerson);

        Call<RegisterReserveStadiumResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).registerReserveStadium(token, reserveStadiumRaw);
        call.enqueue(new Callback<RegisterReserveStadiumResponse>() {
            @Override
            public void onResponse(Call<RegisterReserveStadiumResponse> call, Response<RegisterReserveStadiumResponse> response) {
                if (response.code() >= 200 && response.code() < 299) {
                    // The tag 2 travels with the body. StadiumDateWS also passes 2, so a listener
                    // shared by both requests must tell them apart by the body type.
                    notificationEntity.onSuccess(response.body(), 2);
                } else {
                    notificationEntity.onError(false);
                }
            }

            @Override
            public void onFailure(Call<RegisterReserveStadiumResponse> call, Throwable t) {
                notificationEntity.onError(false);
            }
        });
    }
}
