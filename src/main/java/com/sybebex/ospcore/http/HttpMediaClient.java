package com.sybebex.ospcore.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.sybebex.ospcore.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * recibe como parametro el contexto de la activity que lo llama y la vista
 * loading que se debe mostrar mientras que el servidor responde a la solicitud, de igual manera
 * se debe de pasar el lister que redirige el comportamiento de la respuesta del servidor a la activity
 * o el fragmento correspondiente.
 */
public class HttpMediaClient {

    public static final String TAG = "HttpMediaClient";
    private RequestQueue queue;

    private View loading;
    private Context context;
    private OnHttpClientUIResponse deliverHandler;

    private String current;
    private NetworkResponse networkResponse;

    private String mCookies = null;


    public HttpMediaClient(Context context, View loading, String mCookies, OnHttpClientUIResponse deliverHandler) {
        this.context = context;
        this.loading = loading;
        this.deliverHandler = deliverHandler;
        this.mCookies = mCookies;
        this.current = null;
    }

    //Cliente sin vista de carga ni listener de respuesta.
    public HttpMediaClient(Context context, String mCookies) {
        this.context = context;
        this.deliverHandler = null;
        this.loading = null;
        this.mCookies = mCookies;
        this.current = null;
    }

    /**
     *
     * @param sUrl encodeUrl to get photo from server
     * @param imageView imageViewfinal
     * @param type valor para diferenciar el post en el metodo de la respuesta
     */
    public void MEDIAREQUEST(String sUrl, final ImageView imageView, final int type){

        // Without a connection the loading view is hidden and the handler gets onErrorResponse
        // with a null error, not onErrorConnection.
        if (!validateConnection()){
            showLoading(false);
            if (deliverHandler != null) {
                deliverHandler.onErrorResponse(null);
            }
        }else {
            // The RequestQueue is built on the first call and reused by later requests.
            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }

            String url;

            url = sUrl;

            Log.d(TAG, "imageRequest url " + url);

            ImageRequest imageRequest = new ImageRequest(url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            Log.d(TAG, "onResponse bitmap " + bitmap);
                            showLoading(false);

                            if (bitmap != null) {
                                if(imageView != null) {
                                    try {
                                        imageView.setImageBitmap(bitmap);
                                    }catch (Exception ex){

                                        Log.d(TAG, "exception " + ex);
                                    }
                                }
                            }
                        }
                    }, 0, 0, null,
                    new Response.ErrorListener(){

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showLoading(false);

                            if(error != null){

                                Log.d(TAG, "onErrorResponse " + error.getMessage());
                            }
                            else{
                                Log.d(TAG, "onErrorResponse " + error);
                            }
                        }
                    }){

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> map = new HashMap<String, String>();

                    if (mCookies != null) {
                        map.put("Cookie", mCookies);
                    }

                    return map;
                }
            };

            imageRequest.setTag("ImageRequest");
            // This tag is shared by every image request, so cancel drops all of them in this
            // queue, not just the latest one.
            current = "ImageRequest";

            queue.add(imageRequest);
            // The loading view is shown after the request is queued, and the listeners
            // hide it again.
            showLoading(true);
        }
    }

    private boolean validateConnection(){
        boolean flag = true;

        if (!NetworkUtils.isNetworkConnected(context))
            flag = false;

        return flag;
    }

    /**
     * Muestra u oculta la vista de carga.
     * @param mostrar
     */
    private void showLoading(boolean mostrar) {

        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        int pConsulta = mostrar ? View.VISIBLE : View.GONE;
        if(loading != null)
            loading.setVisibility(pConsulta);

    }

    /**
     * Getter for network response
     * @return
     */
    public NetworkResponse getNetworkResponse() {
        // Nothing in this class assigns this field, so it stays null.
        return networkResponse;
    }

    /**
     * Cancels the currently running request by Tag
     */
    public void cancel(){

        if (queue != null &&
                current != null){
            queue.cancelAll(current);
        }
    }

    private void stop(){

        if (queue != null)
            queue.stop();
    }

    /**
     * Setter cookies
     * @param mCookies
     */
    public void setmCookies(String mCookies) {
        this.mCookies = mCookies;
    }
}
