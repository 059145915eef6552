/*
 * Builds the Retrofit implementation of UTPApiSrrsInterface the first time it is requested, using
 * an OkHttp client with LogInterceptorSrrs and Gson conversion, and returns that same instance
 * afterwards.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs;

import android.content.Context;

import com.dravetia.projects.utpmovil.R;

import com.dravetia.projects.utpmovil.request.LogInterceptorSrrs;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiSrrsClient {


    private static final String PATH = "https://api.campus-bookings.example";

    private static UTPApiSrrsInterface utpApiSrrsInterface;
    private static OkHttpClient okHttpClient;

    public static UTPApiSrrsInterface getUTPApiSrrsClient (Context context) {

        // The context is used only on this first call, to read the base URL from the srrs_api_url
        // string resource; later calls ignore it.
        if (utpApiSrrsInterface == null) {

            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new LogInterceptorSrrs())
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.srrs_api_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            utpApiSrrsInterface = retrofit.create(UTPApiSrrsInterface.class);
        }

        return utpApiSrrsInterface;
    }

}
