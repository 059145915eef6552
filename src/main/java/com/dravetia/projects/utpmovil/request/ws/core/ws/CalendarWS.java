/*
 * Loads a student's schedule and events through a WL adapter, merges in reservations from the
 * ApiSrrsClient service, and caches the merged result in the local repository under the adapter
 * path. The two requests run one after the other: the adapter success handler passes the parsed
 * schedule to getListReserve. getListReserve appends the reservation entries, then stores and
 * delivers the schedule whether or not the reservation call succeeded. On adapter failure, a
 * matching error message lets the cached copy serve as an offline result. url and baseRepository
 * are static fields set by getCalendar and read later by the callbacks.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.ralsalor.common.WLAnalytics;
import com.ralsalor.wlclient.api.WLClient;
import com.ralsalor.wlclient.api.WLFailResponse;
import com.ralsalor.wlclient.api.WLResourceRequest;
import com.ralsalor.wlclient.api.WLResponse;
import com.ralsalor.wlclient.api.WLResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarWS extends BaseWS {

    private static final String TAG = "CampusWS";

    private static WLClient client;
    private static BaseRepository baseRepository;
    private static String url = "";

    private static List<NotificationCourseEntity> data = new ArrayList<>();

    /**
     * code, scheduleLastUpdate and eventLastUpdate become path segments. For example, code U123
     * with 5 and 7 gives /adapters/studentInfo/scheduleList/studentEvent/U123/5/7. A null Integer
     * becomes the text null in the path.
     */
    public static void getCalendar(final Context context, final String code, final Integer scheduleLastUpdate, final Integer eventLastUpdate, final IRequestListener iRequestListener){

        client =  WLClient.createInstance(context);

        try{
            baseRepository = new BaseRepository(context);
            WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"getCalendar\"}"));
            WLAnalytics.send();
        }catch (JSONException e){
            e.printStackTrace();
        }

        try {
            // url has to be set before the request is sent, because the success path in
            // getListReserve and onFailure both read it as the cache key.
            url = "/adapters/studentInfo/scheduleList/studentEvent/"+code+"/"+scheduleLastUpdate+"/"+eventLastUpdate;

            client = WLClient.getInstance();
            if (client==null){
                client =  WLClient.createInstance(context);
            }
            // The PHPSESSID value goes out as a header on the adapter request. The token from
            // getTokenSrrs is captured here for the reservation call made after the adapter
            // replies.
            CookieEntity cookieEntity = PreferencesHelper.getCookies(context);
            String key_cookie = cookieEntity.getPhpsessid();
            String token = cookieEntity.getTokenSrrs();

            URI adapterPath = new URI("/adapters/studentInfo/scheduleList/studentEvent/"+code+"/"+scheduleLastUpdate+"/"+eventLastUpdate);
            WLResourceRequest request = new WLResourceRequest(adapterPath, "GET");

            Gson gson = new Gson();
            request.addHeader(new Header("PHPSESSID", key_cookie));
            request.send(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    Log.v("MFrptaCal", response.getResponseText());
                    StudentScheduleResponse studentScheduleResponse = null;
                    CookieEntity cookieEntity = new CookieEntity();
                    if (response != null){

                        studentScheduleResponse = (StudentScheduleResponse) BaseWS.parseResponse(StudentScheduleResponse.class.getName(), response.getResponseJSON());

                    }
                    // the schedule is cached only after the reservations are merged in
                    getListReserve(context,token, code, studentScheduleResponse, iRequestListener);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    // Only the "Unexpected errorCode occurred" message is treated as offline and
                    // served from cache. A missing cache entry is reported as an error.
                    Log.v("NFRERRCAL", ""+wlFailResponse.getStatus() + "CALENDARIO");
                    JsonEntity jsonEntity = null;
                    if (wlFailResponse.getErrorMsg().contains("Unexpected errorCode occurred")) {
                        jsonEntity = baseRepository.getByIdString(url);
                    }
                    if (jsonEntity != null) {
                        Gson gson = new Gson();
                        StudentScheduleResponse studentScheduleResponse = gson.fromJson(jsonEntity.getMessage(), StudentScheduleResponse.class);
                        iRequestListener.onErrorOffline(wlFailResponse, studentScheduleResponse);
                    } else {
                        iRequestListener.onError(wlFailResponse);
                    }
                }
            });

        } catch (URISyntaxException e) {
            // A malformed URI is only printed, so the listener is not called.
            e.printStackTrace();

        } catch (Exception e) {
            // Any other exception while building or sending the request is reported through
            // onErrorOffline. The data is the schedule cached under url if an entry exists, and
            // null otherwise.
            JsonEntity jsonEntity = baseRepository.getByIdString(url);
            Gson gson = new Gson();
            StudentScheduleResponse studentScheduleResponse = jsonEntity != null ? gson.fromJson(jsonEntity.getMessage(), StudentScheduleResponse.class) : null;
            iRequestListener.onErrorOffline(e.getMessage(), studentScheduleResponse);
        }
    }

    /**
     * Runs only after the adapter call succeeded. Whatever the reservation call returns, the
     * adapter schedule is serialized, saved under url and passed to onSuccess, so neither callback
     * here calls onError.
     */
    private static void getListReserve(Context context, String tokenSrrs, String codigoAlumno, final StudentScheduleResponse studentSchedule, IRequestListener iRequestListener) {

        Call<StudentScheduleResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).getListReserve(tokenSrrs, codigoAlumno);
        call.enqueue(new Callback<StudentScheduleResponse>() {
            @Override
            public void onResponse(Call<StudentScheduleResponse> call, Response<StudentScheduleResponse> response) {

                // Only a status from 200 to 298 with a body adds its entries to the adapter
                // schedule's list. Any other status, an empty body or a network failure leaves the
                // adapter schedule as it was.
                if (response.code()>=200 && response.code() < 299) {
                    if (response.body() != null) {
                        for (NotificationCourseEntity ne : response.body().getData().getStudentSchedule()) {
                            studentSchedule.getData().getStudentSchedule().add(ne);
                        }
                    }
                }

                Gson gson = new Gson();
                String s = gson.toJson(studentSchedule);
                JsonEntity jsonEntity = new JsonEntity(s, url);
                baseRepository.createUpdate(jsonEntity);
                iRequestListener.onSuccess(studentSchedule);
            }

            @Override
            public void onFailure(Call<StudentScheduleResponse> call, Throwable t) {
                Gson gson = new Gson();
                String s = gson.toJson(studentSchedule);
                JsonEntity jsonEntity = new JsonEntity(s, url);
                baseRepository.createUpdate(jsonEntity);
                iRequestListener.onSuccess(studentSchedule);
            }
        });

    }


    /**
     * Reads the bundled schedule.json asset whole into a UTF-8 string through a buffer sized by
     * available(). Returns null on an IOException.
     */
    private static String loadJSONFromAsset(Context context) {
        String json = null;
        try {

            InputStream is = context.getAssets().open("schedule.json");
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
