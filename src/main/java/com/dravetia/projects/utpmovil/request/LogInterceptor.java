package com.dravetia.projects.utpmovil.request;

import android.content.Context;

import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request of a REST client and its response, which goes on unchanged.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    private Context context;

    public LogInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.LOGI(TAG, request.method() + " " + request.url());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            LogUtils.LOGI(TAG, "body " + buffer.readUtf8());
        }

        Response response = chain.proceed(request);
        // peekBody copies the body, so the response still carries it for the converter.
        LogUtils.LOGI(TAG, response.code() + " " + response.request().url() + " "
                + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
