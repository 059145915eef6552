/*
 * Lazily builds one shared Retrofit service for the core REST endpoints. It uses an OkHttp client
 * that passes each request through a LogInterceptor, and Gson for JSON bodies. Callers get the
 * same instance until reset clears it.
 */
package com.dravetia.projects.utpmovil.request.ws.core;

import android.content.Context;

import com.dravetia.projects.utpmovil.R;

import com.dravetia.projects.utpmovil.request.LogInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private final static String TAG = "ApiClient";
    private static final String PATH = "https://apps.campus.example/";
    private static OkHttpClient okHttpClient;
    private static UTPApiInterface utpApiInterface;
    /**
     * The base URL comes from the core_api_url string resource of the first caller's context.
     * Later calls reuse the built service and ignore the context they pass in.
     */
    public static UTPApiInterface getUTPApiClient(Context context){
        if(utpApiInterface==null) {
            //Log
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new LogInterceptor(context)).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.core_api_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            utpApiInterface = retrofit.create(UTPApiInterface.class);
        }
        return utpApiInterface;
    }
    public static void reset(){
        utpApiInterface = null;
    }

}
