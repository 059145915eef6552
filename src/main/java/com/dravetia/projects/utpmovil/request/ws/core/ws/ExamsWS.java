package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.ExamsResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ApiClient;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.ralsalor.wlclient.api.WLClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WS that connects with the apigateway to get the exams detail
 */
public class ExamsWS extends BaseWS {
    private static WLClient client;
    private static String url = "";
    private static BaseRepository baseRepository;

    /**
     * Uses Retrofit instead of the Ralsalor client. Responses are cached under the full request
     * URL, and that copy is returned on failure.
     */
    public static void getExams(Context context, String studentID, final IRequestListener iRequestListener) {

        baseRepository = new BaseRepository(context);
        Call<ExamsResponse> call = ApiClient.getUTPApiClient(context).getExams(studentID);

        call.enqueue(new Callback<ExamsResponse>() {
            @Override
            public void onResponse(Call<ExamsResponse> call, Response<ExamsResponse> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                // Keying by the full URL, host included, must match the lookup in onFailure.
                JsonEntity jsonEntity = new JsonEntity(json, call.request().url().toString());
                baseRepository.createUpdate(jsonEntity);
                iRequestListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ExamsResponse> call, Throwable t) {
                try {
                    JsonEntity jsonEntity = baseRepository.getByIdString(call.request().url().toString());
                    Gson gson = new Gson();
                    ExamsResponse eventetxamsResponse = gson.fromJson(jsonEntity.getMessage(), ExamsResponse.class);
                    // The listener gets only the exception message here, not a response object as
                    // the Ralsalor-based services pass.
                    iRequestListener.onErrorOffline(t.getMessage(), eventetxamsResponse);
                } catch (Exception e) {
                    iRequestListener.onError(t.getMessage());
                }
            }
        });


    }
}
