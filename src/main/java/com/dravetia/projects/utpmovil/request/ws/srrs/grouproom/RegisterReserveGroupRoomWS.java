/*
 * Builds and sends a group-room reservation to the SRRS service. The method copies its separate
 * arguments into a ReserveGroupRoomRaw request body, adds the stored SRRS token, and queues the
 * call asynchronously. The listener hears the result through onSuccess tagged 2 or through the
 * untagged onError. Nothing is validated locally, so the dates, hours and person list are sent as
 * given, and any rejection comes back from the service as an error status.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.grouproom;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.request.srrs.ReserveGroupRoomRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.RegisterReserveGroupRoomResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterReserveGroupRoomWS extends BaseWS {
    public static void registerReserveGroupRoom(Context context,
                                                final int idBiblioteca,
                                                final int idSalaGrupal,
                                                final int idSede,
                                                final int idServicio,
                                                final String codigoAlumno,
                                                final String documento,
                                                final int horas,
                                                final String fecha,
                                                final String horaInicio,
                                                final String horaFin,
                                                List<PersonSrrsEntity> dataPerson,
                                                final IRequestListener iRequestListener) {

        CookieEntity cookies = PreferencesHelper.getCookies(context);
        String token = cookies.getTokenSrrs();

        // Each field of the body is filled from the arguments except two. The creating user is set
        // to the same codigoAlumno, and the phone field gets a fixed value because no phone
        // argument is taken.
        ReserveGroupRoomRaw param = new ReserveGroupRoomRaw();

        param.setIdBiblioteca(idBiblioteca);
        param.setIdSalaGrupal(idSalaGrupal);
        param.setIdSede(idSede);
        param.setIdServicio(idServicio);
        param.setCodigoAlumno(codigoAlumno);
        param.setDocumento(documento);
        param.setHoras(horas);
        param.setUsuarioCreacion(codigoAlumno);
        param.setFecha(fecha);
        param.setHoraInicio(horaInicio);
        param.setHoraFin(horaFin);
        param.setCelular("");
        param.setPersonas(dataPerson);

        Call<RegisterReserveGroupRoomResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).registerReserveGroupRoom(token, param);

        call.enqueue(new Callback<RegisterReserveGroupRoomResponse>() {
            @Override
            public void onResponse(Call<RegisterReserveGroupRoomResponse> call, Response<RegisterReserveGroupRoomResponse> response) {
                // On a status from 200 up to but not including 299, the whole parsed response is
                // passed on with tag 2. A rejected reservation with any other status, or a network
                // failure, only reaches onError(false), so no error details from the body reach
                // the listener.
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body(), 2);

                } else {
                    iRequestListener.onError(false);
                }
            }

            @Override
            public void onFailure(Call<RegisterReserveGroupRoomResponse> call, Throwable t) {
                iRequestListener.onError(false);
            }
        });
    }
}
