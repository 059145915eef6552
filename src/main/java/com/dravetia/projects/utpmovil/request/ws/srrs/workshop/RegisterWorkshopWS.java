/*
 * Enrols a student in a workshop group through the SRRS service. The caller's values are copied
 * into a request body, the stored SRRS token is added, and the call runs asynchronously. The
 * outcome reaches the listener without a request tag. Service and campus ids arrive here as
 * strings, while the workshop and group ids are ints.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.workshop;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.request.srrs.RegisterWorkshopRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.workshops.RegisterWorkshopResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterWorkshopWS extends BaseWS {

    public static void registerWorkshop(Context context, String idServicio, String idSede, String codigoAlumno, String documento,
                                            String usuarioCreacion, int idTaller, int idGrupo,
                                             final IRequestListener iRequestListener){

        // The token is taken from the stored cookies on each call and sent as the first argument
        // next to the request body.
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();
        RegisterWorkshopRaw registerWorkshopRaw = new RegisterWorkshopRaw();
        registerWorkshopRaw.setIdServicio(idServicio);
        registerWorkshopRaw.setIdSede(idSede);
        registerWorkshopRaw.setCodigoAlumno(codigoAlumno);
        registerWorkshopRaw.setDocumento(documento);
        // The method has no phone parameter, so this field is always sent as an empty string.
        registerWorkshopRaw.setCelular("");
        registerWorkshopRaw.setUsuarioCreacion(usuarioCreacion);
        registerWorkshopRaw.setIdTaller(idTaller);
        registerWorkshopRaw.setIdGrupo(idGrupo);

        Call<RegisterWorkshopResponse> registerWorkshopResponseCall = ApiSrrsClient.getUTPApiSrrsClient(context)
                .registerWorkshop(token, registerWorkshopRaw);

        registerWorkshopResponseCall.enqueue(new Callback<RegisterWorkshopResponse>() {
            @Override
            public void onResponse(Call<RegisterWorkshopResponse> call, Response<RegisterWorkshopResponse> response) {
                // A status from 200 up to but not including 299 counts as success, and the parsed
                // body is passed on unchanged; any other status reports an error.
                if(response.code() >=200 && response.code() < 299 ) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(Call<RegisterWorkshopResponse> call, Throwable t) {
                // Network or conversion failures drop the Throwable and give the listener the same
                // onError call as a bad status.
                iRequestListener.onError(Boolean.FALSE);
            }
        });
    }

}
