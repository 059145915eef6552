/*
 * Fetches a section's attendance through the Retrofit core client and keeps an offline copy. A
 * successful body is turned back into JSON and stored in the local repository under the full
 * request URL. A failure reloads that stored JSON and reports it through onErrorOffline.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.response.core.AssistanceResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ApiClient;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.ralsalor.wlclient.api.WLClient;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssistanceWS extends BaseWS{

    private static WLClient client;

    private static BaseRepository baseRepository;
    private static String url = "";

    /**
     * Returns right after queuing the call; the listener is called later from Retrofit's callback.
     * baseRepository is replaced before the request is queued, so both callbacks use the
     * repository for this context.
     */
    public static void getAssistenaces(Context context, String section_id, String username, final IRequestListener iRequestListener ){

        baseRepository = new BaseRepository(context);
        Call<AssistanceResponse> call = ApiClient.getUTPApiClient(context).getAssistance(section_id, username);
        call.enqueue(new Callback<AssistanceResponse>() {
            @Override
            public void onResponse(Call<AssistanceResponse> call, Response<AssistanceResponse> response) {
                Gson gson = new Gson();
                // Any HTTP status reaches onResponse; an error status or empty body is handled
                // like a failure, so the cached data is kept and offered instead.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String s = gson.toJson(response.body());
                // The cache key is the full request URL, which includes the section and the user,
                // so each pair has its own entry. onFailure looks it up with the same key.
                JsonEntity jsonEntity = new JsonEntity(s, call.request().url().toString());
                baseRepository.createUpdate(jsonEntity);

                iRequestListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<AssistanceResponse> call, Throwable t) {
                try {
                    // A missing entry (null) makes getMessage throw, and so does JSON that cannot
                    // be parsed. Either way control reaches the catch, and the caller gets onError
                    // with the original failure message.
                    JsonEntity jsonEntity = baseRepository.getByIdString(call.request().url().toString());
                    Gson gson = new Gson();
                    AssistanceResponse ar = gson.fromJson(jsonEntity.getMessage(), AssistanceResponse.class);
                    iRequestListener.onErrorOffline(t.getMessage(), ar);
                }catch (Exception e){
                    iRequestListener.onError(t.getMessage());
                }
            }
        });



    }


    /**
     * Reads the bundled asistencia.json asset whole into a UTF-8 string, sizing the buffer from
     * available(). Returns null when the asset cannot be opened or read.
     */
    public  static String loadJSONFromAsset(Context context) {
        String json = null;
        try {

            InputStream is = context.getAssets().open("asistencia.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
