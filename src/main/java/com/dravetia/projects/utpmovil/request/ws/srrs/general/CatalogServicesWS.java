/*
 * Gives two ways to obtain the SRRS service catalog. getCatalogServices asks the API with the
 * stored SRRS token and reports back through a listener, while loadJSONFromAsset reads a bundled
 * srrs_services.json file from the app's assets and returns its text directly. The two share no
 * state, and the asset reader is synchronous and needs no token.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs.general;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.srrs.CatalogServicesResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogServicesWS extends BaseWS {
    private static final String TAG = "CatalogServicesWS";

    public static void getCatalogServices(Context context, final IRequestListener iRequestListener) {
        CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
        String token = cookieEntity.getTokenSrrs();

        Call<CatalogServicesResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context)
                .getCatalogServices(token);

        call.enqueue(new Callback<CatalogServicesResponse>() {
            @Override
            public void onResponse(Call<CatalogServicesResponse> call, Response<CatalogServicesResponse> response) {
                // A status from 200 through 298 hands the body to onSuccess, and other codes call
                // onError(false).
                if (response.code() >= 200 && response.code() < 299) {
                    iRequestListener.onSuccess(response.body());
                } else {
                    iRequestListener.onError(false);
                }

            }

            @Override
            public void onFailure(Call<CatalogServicesResponse> call, Throwable t) {
                iRequestListener.onError(false);
            }
        });
    }

    /**
     * Returns the whole asset as a string, or null if opening or reading fails, so callers must
     * check for null.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("srrs_services.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded as UTF-8, so a file saved in another encoding would come back
            // with wrong characters.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }
}
