package com.sybebex.ospcore.http;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sybebex.ospcore.Config;
import com.sybebex.ospcore.ui.dialog.AlertDFragment;
import com.sybebex.ospcore.util.ClientSSLSocketFactory;
import com.sybebex.ospcore.util.JSONUtils;
import com.sybebex.ospcore.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

/**
 * Cliente http comun para todos los proyectos
 *
 */
public class HttpClient implements Response.Listener, Response.ErrorListener {

    /**
     * Every request method below uses a shared request queue, reports through deliverHandler, and
     * shows the loading view while the request runs.
     */
    public static final String TAG = "HTTPCLIENT";
    public static final String TAG_GET = "HTTP_GET";
    public static final String TAG_POST = "HTTP_POST";

    public static final String VALUE_JSON = "application/json";
    public static final String VALUE_WWWFORM = "application/x-www-form-urlencoded";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_FORM = "application/x-www-form-urlencoded";
    public static final String HEADER_RAW = "";

    // Tag actual de petición
    private String current;
    // loading a mostrar
    private View loading;
    /**
     * The shared queue, plain or SSL, that the most recent request went to; cancel and stop reach
     * that one.
     */
    private RequestQueue queue;
    private RequestQueue plainQueue;
    private RequestQueue sslQueue;
    private Context context;
    private OnHttpClientUIResponse deliverHandler;

    //// Variables para simular cookies
    /**
     * Almacén de cabeceras de recepción
     */
    private Map<String, String> headers;
    /**
     * Cadena de envío de cookies
     */
    private String mCookies = null;
    /**
     * Body of the last parsed response, decoded with the platform default charset.
     */
    private String mBody;
    private NetworkResponse networkResponse;

    /**
     * Constructor del cliente http
     *
     * @param context        Contexto
     * @param loading        View loading
     * @param deliverHandler Interface para controlar los resultados recibidos
     */
    public HttpClient(Context context, View loading, OnHttpClientUIResponse deliverHandler) {
        this.context = context;
        this.loading = loading;
        this.deliverHandler = deliverHandler;

        this.current = null;

        // Cookies start out null, so no Cookie header is sent until setmCookies is called.
        mCookies = null;
    }

    /**
     * Constructor del cliente http
     *
     * @param context        Contexto
     * @param deliverHandler Interface para controlar los resultados recibidos
     */
    public HttpClient(Context context, OnHttpClientUIResponse deliverHandler) {
        this.context = context;
        this.loading = null;
        this.deliverHandler = deliverHandler;

        // This constructor has no loading view; showLoading then does nothing.
        this.current = null;
    }

    /**
     * Envío de petición POST en formato JSON
     *
     * @param url    URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void POSTRAW_RPHEADER(final String url, final Object params, final int code) {
        // Without a network, no request is built and onErrorConnection receives null.
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            JSONObject jsonRequest = JSONUtils.generateJSONObject(params);

            Log.d(TAG, "POSTJSonObject raw " + jsonRequest.toString());
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST, url, jsonRequest, this, this) {

                @Override
                protected void deliverResponse(JSONObject response) {
                    super.deliverResponse(response);
                    // The handler gets the parsed JSON together with the caller's code, so it can
                    // tell which call answered.
                    deliverHandler.onResponse(response, code);
                    showLoading(false);
                }

                //---- Almacenamos las cabeceras y body
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // Headers and body are stored on the network thread before JSON parsing, so
                    // they are kept even if parsing then fails.
                    setHeaderAndBody(response);
                    return super.parseNetworkResponse(response);
                }

            };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_POST);
            // current holds the tag used by cancel; cancel drops every request in the queue with
            // this tag.
            current = TAG_POST;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }
    /**
     * Envío de petición POST en formato JSON
     *
     * @param url    URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void POSTRAW_RQRPHEADER(final String url, final Object params,
                                      final List<NameValuePair> headerparams, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            JSONObject jsonRequest = JSONUtils.generateJSONObject(params);

            Log.d(TAG, "POSTJSonObject raw " + jsonRequest.toString());
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST, url, jsonRequest, this, this) {

                @Override
                protected void deliverResponse(JSONObject response) {
                    super.deliverResponse(response);
                    deliverHandler.onResponse(response, code);
                    showLoading(false);
                }

                //---- Almacenamos las cabeceras y body
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    setHeaderAndBody(response);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Content-Type is put first, so a caller entry with the same name replaces it.
                    Map<String, String> headerparam = new HashMap<>();
                    headerparam.put(HEADER_CONTENT_TYPE, VALUE_JSON);
                    // A null header list sends Content-Type alone.
                    if (headerparams != null) {
                        for (int i = 0; i < headerparams.size(); i++) {
                            headerparam.put(headerparams.get(i).getName(), headerparams.get(i).getValue());
                        }
                        Log.d(TAG, "POST params " + headerparam.toString());
                    }
                    return headerparam;
                }

            };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_POST);
            current = TAG_POST;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }
    /**
     * Envío de petición POST en formato JSON
     *
     * @param url    URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void POSTJSonObject(final String url, final Object params, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            JSONObject jsonRequest = JSONUtils.generateJSONObject(params);

            Log.d(TAG, "POSTJSonObject raw " + jsonRequest.toString());
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST, url, jsonRequest, this, this) {

                @Override
                protected void deliverResponse(JSONObject response) {
                    super.deliverResponse(response);
                    deliverHandler.onResponse(response, code);
                    showLoading(false);
                }

                //---- Almacenamos las cabeceras y body
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    setHeaderAndBody(response);
                    return super.parseNetworkResponse(response);
                }

            };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_POST);
            current = TAG_POST;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }

    /**
     * Envío de petición POST en formato JSON usando ClientSSLSocketFactory
     *
     * @param url    URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void POSTJSonObjectSSL(final String url, final Object params, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            // Uso del Factory SSL
            if (sslQueue == null) {
                ClientSSLSocketFactory ssl = new ClientSSLSocketFactory(0, context);
                // The queue uses the socket factory from ClientSSLSocketFactory for its connections.
                sslQueue = Volley.newRequestQueue(context, new HurlStack(null, ssl.getSocketFactory()));
            }
            queue = sslQueue;
            JSONObject jsonRequest = JSONUtils.generateJSONObject(params);

            Log.d(TAG, "POSTJSonObject raw " + jsonRequest.toString());
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST, url, jsonRequest, this, this) {

                @Override
                protected void deliverResponse(JSONObject response) {
                    super.deliverResponse(response);
                    deliverHandler.onResponse(response, code);
                    showLoading(false);
                }

                //---- Almacenamos las cabeceras y body
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    setHeaderAndBody(response);
                    return super.parseNetworkResponse(response);
                }

            };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_POST);
            current = TAG_POST;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }

    /**
     * Envío de petición POST en formato JSON
     *
     * @param url    URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void POSTJSonObjectHeader(final String url, final Object params, final int code, final String username, final String password) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            JSONObject jsonRequest = JSONUtils.generateJSONObject(params);

            Log.d(TAG, "POSTJSonObject raw " + jsonRequest.toString());
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST, url, jsonRequest, this, this) {

                @Override
                protected void deliverResponse(JSONObject response) {
                    super.deliverResponse(response);
                    deliverHandler.onResponse(response, code);
                    showLoading(false);
                }

                // Header Basic
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Credentials are sent on every attempt, including the retries set by the
                    // retry policy.
                    return createBasicAuthHeader(username, password);
                }

                //---- Almacenamos las cabeceras y body
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    setHeaderAndBody(response);
                    return super.parseNetworkResponse(response);
                }
            };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_POST);
            current = TAG_POST;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }

    /**
     * Envío de petición POST en formato normal
     *
     * @param url    URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void POST(final String url, final List<NameValuePair> params, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, this, this) {

                @Override
                protected void deliverResponse(String response) {
                    super.deliverResponse(response);
                    deliverHandler.onStringResponse(response, code);
                    showLoading(false);
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> parameters = new HashMap<>();

                    // Assumes params is not null. With duplicate names, only the last value is
                    // sent.
                    for (int i = 0; i < params.size(); i++) {
                        parameters.put(params.get(i).getName(), params.get(i).getValue());
                    }
                    Log.d(TAG, "POST params " + parameters.toString());
                    return parameters;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // Sends the body as a form-encoded string built from getParams.
                    headers.put(HEADER_CONTENT_TYPE, VALUE_WWWFORM);
                    return headers;
                }

                //---- Almacenamos las cabeceras y body
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    setHeaderAndBody(response);
                    return super.parseNetworkResponse(response);
                }

            };
            // Ajustamos el timeout
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            stringRequest.setTag(TAG_GET);
            current = TAG_GET;

            // Lanzamos la petición
            queue.add(stringRequest);
            showLoading(true);
        }
    }

    /**
     * Envío de petición GET
     *
     * @param mURL   URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void GET_RQHEADER(final String mURL, final List<NameValuePair> params, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            StringRequest jsObjRequest =
                    new StringRequest(Request.Method.GET, mURL, this, this) {

                        @Override
                        protected void deliverResponse(String response) {
                            super.deliverResponse(response);
                            deliverHandler.onStringResponse(response, code);
                            showLoading(false);
                        }
                        //---- Almacenamos las cabeceras y body
                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            setHeaderAndBody(response);
                            return super.parseNetworkResponse(response);
                        }
                        // For this method, params are sent as request headers, not in the query
                        // string.
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headerparam = new HashMap<>();
                            if (params != null) {
                                for (int i = 0; i < params.size(); i++) {
                                    headerparam.put(params.get(i).getName(), params.get(i).getValue());
                                }
                                Log.d(TAG, "GET params " + headerparam.toString());
                            }
                            return headerparam;
                        }
                    };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_POST);
            current = TAG_POST;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);

        }
    }
    /**
     * Envío de petición GET en formato JSON
     *
     * @param mURL   URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void GETJsonObject(final String mURL, final List<NameValuePair> params, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            String url = mURL;
            if (params != null) {
                // The query string is built as UTF-8. For example, a=1 and b=x y become
                // "?a=1&b=x+y".
                String paramString = URLEncodedUtils.format(params, "utf-8");
                url += "?" + paramString;
            }
            Log.d(TAG, "GETJsonObject url " + url);
            JsonObjectRequest jsObjRequest =
                    new JsonObjectRequest(Request.Method.GET, url, null, this, this) {

                        @Override
                        protected void deliverResponse(JSONObject response) {
                            super.deliverResponse(response);
                            deliverHandler.onResponse(response, code);
                            showLoading(false);


                            // Clearing current here means a later cancel no longer targets this
                            // finished request.
                            current = null;
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<String, String>();
                            // Read when the request is sent, so a cookie set after queuing still
                            // goes out.
                            String cookie = mCookies;
                            if (cookie != null) {
                                headers.put("Cookie", cookie);
                            }
                            return headers;
                        }

                        //---- Almacenamos las cabeceras y body
                        @Override
                        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                            setHeaderAndBody(response);
                            return super.parseNetworkResponse(response);
                        }

                    };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_GET);
            current = TAG_GET;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }


    /**
     * Envío de petición GET
     *
     * @param mURL   URL
     * @param params Parametros
     */
    @Deprecated
    public void GET(final String mURL, final List<NameValuePair> params) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            // Reuses the coded overload with code 0. Connectivity is checked again there.
            GET(mURL, params, 0);
        }
    }

    /**
     * Envío de petición GET
     *
     * @param mURL   URL
     * @param params Parametros
     * @param code   Codigo de llamada
     */
    public void GET(final String mURL, final List<NameValuePair> params, final int code) {
        if (!validateConnection()) {
            showLoading(false);
            deliverHandler.onErrorConnection(null);
        } else {
            queue = getPlainQueue();
            String url = mURL;
            if (params != null) {
                String paramString = URLEncodedUtils.format(params, "utf-8");
                url += "?" + paramString;
            }
            Log.d(TAG, "GET url " + url);
            StringRequest jsObjRequest =
                    new StringRequest(Request.Method.GET, url, this, this) {

                        @Override
                        protected void deliverResponse(String response) {
                            super.deliverResponse(response);
                            deliverHandler.onStringResponse(response, code);
                            showLoading(false);

                            current = null;
                        }

                        //---- Almacenamos las cabeceras y body
                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            // Only this method records the raw response that getNetworkResponse
                            // returns.
                            networkResponse = response;
                            setHeaderAndBody(response);
                            return super.parseNetworkResponse(response);
                        }
                        // Header Cookies
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<String, String>();
                            String cookie = mCookies;
                            if (cookie != null) {
                                headers.put("Cookie", cookie);
                            }
                            return headers;
                        }
                    };
            // Ajustamos el timeout
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(Config.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Añadimos el tag y la actualizamos
            jsObjRequest.setTag(TAG_GET);
            current = TAG_GET;

            // Lanzamos la petición
            queue.add(jsObjRequest);
            showLoading(true);
        }
    }

    //// UTILIDADES
    /**
     * Basic Authentication Header
     *
     * @return cabecera Authorization con las credenciales en Base64
     */
    private Map<String, String> createBasicAuthHeader(String username, String password) {
        Map<String, String> headerMap = new HashMap<String, String>();

        String credentials = username + ":" + password;
        // NO_WRAP keeps the Base64 value on one line, which a header value requires. For example,
        // "u:p" encodes to "dTpw".
        String encodedCredentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

        headerMap.put(HEADER_AUTHORIZATION, "Basic " + encodedCredentials);

        return headerMap;
    }

    /**
     * Muestra un dialog con un error de conexión genérico.
     */
    private void showDialog() {
        Log.d(TAG, "sin conexión ");
        // Requires the context to be a FragmentActivity, or the cast throws.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        AlertDFragment.newInstance("Error de conexión", "Se ha producido un fallo de conexión.")
                .show(fm, "dialog");
    }

    //// UI COMPONENT
    /**
     * Muestra u oculta el elemento loading
     */
    private void showLoading(boolean visibility) {
        int state = visibility == true ? View.VISIBLE : View.GONE;
        if (loading != null)
            loading.setVisibility(state);
    }

    //---- VALIDACION DE RED
    /**
     * Realiza la validación de la conexión a red.
     */
    private boolean validateConnection() {
        boolean state = NetworkUtils.isNetworkConnected(context);
        return state;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Runs for any failure, including timeouts after the retries run out, and hides the
        // loading view.
        deliverHandler.onErrorResponse(volleyError);
        showLoading(false);
        current = null;
    }

    public NetworkResponse getNetworkResponse() {
        return networkResponse;
    }

    //OVERRIDE DEL LISTENERS
    @Override
    public void onResponse(Object jsonResponse) {
        current = null;
    }

    @Deprecated
    public void metodoTest() {
    }

    // HEADER
    /**
     * Almacena la cabecera y el body de la respuesta.
     */
    private void setHeaderAndBody(NetworkResponse response) {
        // A null response, null headers or null data leave the stored values unchanged.
        if (response != null) {
            if (response.headers != null) {
                headers = response.headers;
            }
            if (response.data != null) {
                mBody = new String(response.data);
            }
        }
    }

    /**
     * Establece de forma manual las cabeceras.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getmBody() {
        return mBody;
    }

    /**
     * Cancelamos la petición identificada por current. Current tiene un valor solo si ha habido una petición
     * en curso.
     */
    public void cancel() {
        // Nothing is cancelled before a request has run or after current has been cleared by a
        // response or an error.
        if (queue != null && current != null) {
            queue.cancelAll(current);
        }
    }

    /**
     * Devuelve la queue comun, creandola la primera vez.
     */
    private RequestQueue getPlainQueue() {
        if (plainQueue == null) {
            plainQueue = Volley.newRequestQueue(context);
        }
        return plainQueue;
    }

    /**
     * Detenemos la queue.
     */
    private void stop() {
        if (queue != null) {
            queue.stop();
        }
    }
    //// COOKIES
    /**
     * Establecemos cookies para el envío
     */
    public void setmCookies(String mCookies) {
        this.mCookies = mCookies;
    }
}
