/*
 * Handles sign-in and sign-out by sending JSON requests to server adapters through a shared
 * WLClient, then reporting results to an IRequestListener. sendLogIn posts the credentials, reads
 * the PHPSESSID out of the Set-Cookie response header and, when the reply carries data, passes
 * control to loginSrrs. loginSrrs authenticates the same email and password against a second
 * service through Retrofit and only then reports success with a CookieEntity holding the cookie
 * string, PHPSESSID and token. logout sends the PHPSESSID stored by an earlier login as a header.
 * getToken fetches an authorization value, stores it and then calls sendLogIn.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.request.core.LoginRaw;
import com.dravetia.projects.utpmovil.model.request.core.LogoutRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.LoginSrrsRaw;
import com.dravetia.projects.utpmovil.model.response.core.AuthorizationResponse;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;
import com.dravetia.projects.utpmovil.model.response.core.LoginResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.LoginSrrsResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.ApiSrrsClient;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.ralsalor.common.WLAnalytics;
import com.ralsalor.wlclient.api.WLClient;
import com.ralsalor.wlclient.api.WLFailResponse;
import com.ralsalor.wlclient.api.WLResourceRequest;
import com.ralsalor.wlclient.api.WLResponse;
import com.ralsalor.wlclient.api.WLResponseListener;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWS extends BaseWS {
    private static final String TAG = "LoginWS";
    /**
     * Shared by every method here: each request re-reads WLClient.getInstance() and creates an
     * instance from the given context only when none exists yet.
     */
    private static WLClient client;
    /**
     * Value that login forwards to sendLogIn as its authorization argument.
     */
    private static String auth;

    /******************* AUTH  ****************************************************************/

    public static void logout(final Context context, final LogoutRaw objLogoutRaw, IRequestListener iRequestListener){
        // Analytics event for the logout call; a JSON parse failure is only printed and the
        // request still goes out.
        try {
            JSONObject args = new JSONObject("{\"servicios\" : \"logout\"}");
            WLAnalytics.log("servicios", args);
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            client = WLClient.getInstance();
            if (client == null) {
                client = WLClient.createInstance(context);
            }

            // PHPSESSID saved in preferences by an earlier login; sending it as a header ties this
            // logout to that server session.
            CookieEntity myCookie = PreferencesHelper.getCookies(context);
            String mPHPSESSID = myCookie.getPhpsessid();

            URI adapterPath = new URI("/adapters/studentRest/logOut");
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.POST);
            final Gson gson = new Gson();
            String raw = gson.toJson(objLogoutRaw);
            Log.v("raw",raw);

            request.addHeader(new Header("Content-Type",
                    "application/json"));
            request.addHeader(new Header("PHPSESSID",mPHPSESSID));

            // Asynchronous: logout returns right away and one of the two callbacks below reports
            // the result later.
            request.send(raw,new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrptaLogOut", wlResponse.getResponseText());

                    BaseResponse resultEntity = null;
                    CookieEntity cookiesMF = new CookieEntity();
                    // With a null response the listener still gets onSuccess, with a null result.
                    if (wlResponse != null) {
                        resultEntity = parseResponse(BaseResponse.class.getName(), wlResponse.getResponseJSON());
                    }
                    // Code 101 marks the logout request, and it is passed on both the success and
                    // the error path.
                    iRequestListener.onSuccess(resultEntity, 101);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                    Log.v("MFReqErr2", "" + wlFailResponse.getErrorMsg());
                    if (wlFailResponse.getErrorCode() != null) {
                        Log.v("MFReqEC2", wlFailResponse.getErrorCode().getDescription());
                    }
                    iRequestListener.onError(wlFailResponse, 101);
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("MFerror", e.getMessage());
        }
    }

    public static void login(final Context context, final LoginRaw objLoginRaw, IRequestListener iRequestListener){
        // Delegates straight to sendLogIn, passing the static auth field as the authorization
        // argument.
        sendLogIn(context, objLoginRaw, auth, iRequestListener);
    }

    /**
     * Posts to the token endpoint with no body, parses the authorization from the reply, saves it
     * in preferences and then starts the login with it. On failure it only logs, so the listener
     * is not notified.
     */
    private static void getToken(final Context context, final LoginRaw objLoginRaw, final IRequestListener iRequestListener)
    {
        final Context ctx = context;
        try {
            URI adapterPath = new URI("/authorization/v1/testtoken");
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.POST);

            request.send( new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {
                    Log.v("MFrpta1", wlResponse.getResponseText() );
                    final Gson gson = new Gson();
                    AuthorizationResponse resultEntity = parseSimpleResponse(AuthorizationResponse.class.getName(), wlResponse.getResponseJSON());
                    PreferencesHelper.saveAuthorization(ctx, resultEntity.getAuthorization());
                    sendLogIn(ctx, objLoginRaw, resultEntity.getAuthorization(), iRequestListener);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    Log.v("MFReqErr1", "" + wlFailResponse.getErrorMsg());

                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the login chain: posts the LoginRaw as JSON to the carnet login adapter and,
     * on a reply with data, hands off to loginSrrs instead of notifying the listener directly.
     */
    private static void sendLogIn(final Context context, final LoginRaw objLoginRaw, String auth, final IRequestListener iRequestListener)
    {
        try {

            client = WLClient.getInstance();
            if (client == null) {
                client = WLClient.createInstance(context);
            }
            URI adapterPath = new URI("/adapters/studentRest/logInCarnet");
            WLResourceRequest request = new WLResourceRequest(adapterPath,
                    WLResourceRequest.POST);
            final Gson gson = new Gson();
            String raw = gson.toJson(objLoginRaw);

            request.addHeader(new Header("Content-Type",
                    "application/json"));

            request.addHeader(new Header("Content-Type",
                    "application/json"));

            request.send(raw, new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse wlResponse) {

                    CookieEntity myCookie = new CookieEntity();
                    // When the response or its headers are null, neither listener method is
                    // called.
                    if(wlResponse!=null && wlResponse.getHeaders()!=null) {

                        String cadenaCompleta = getCookieString(wlResponse);
                        // getCookie splits its input, so it is only called when a Set-Cookie
                        // header was found.
                        String mPHPSESSID = cadenaCompleta != null ? getCookie(cadenaCompleta,"PHPSESSID") : null;
                        // A non-null data field means the server accepted the credentials.
                        // Otherwise the server's message is passed to onSuccess with code 2.
                        LoginResponse resultEntity = parseResponse(LoginResponse.class.getName(), wlResponse.getResponseJSON());
                        if(resultEntity .getData() != null){
                            myCookie.setCookies(cadenaCompleta);
                            myCookie.setPhpsessid(mPHPSESSID);
                            // The listener is notified only after the second authentication
                            // finishes inside loginSrrs.
                            loginSrrs(context, objLoginRaw.getEmail(), objLoginRaw.getPassword(),resultEntity,myCookie,iRequestListener);

                        }else{
                            iRequestListener.onSuccess(resultEntity.getMsg(), 2);
                        }
                    }
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    iRequestListener.onError(wlFailResponse);
                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value of the first header whose name equals "Set-Cookie" exactly
     * (case-sensitive), or null if no such header exists.
     */
    private static String getCookieString(WLResponse wlResponse){

        String valueCookie = null;
        for (int i=0;i<wlResponse.getHeaders().length;i++){
            if(wlResponse.getHeaders()[i].getName()!=null && wlResponse.getHeaders()[i].getName().equals("Set-Cookie")){
                valueCookie = wlResponse.getHeaders()[i].getValue();
                break;
            }
        }

        return valueCookie;
    }

    /**
     * Splits the cookie string on ";" and takes the text between the first and second "=" of each
     * segment that contains the name. Matching is by substring, and a later match overwrites an
     * earlier one. Example: "PHPSESSID=abc; path=/" gives segments "PHPSESSID=abc" and " path=/";
     * only the first contains the name, so the result is "abc".
     */
    private static String getCookie(String mCookies,String CookieName)
    {
        String CookieValue = null;

        String cadena = mCookies;
        String[] temp = cadena.split(";");
        for(String ar1 : temp ){
            if(ar1.contains(CookieName)){
                CookieValue = ar1.split("=")[1];
            }
        }
        return CookieValue;
    }


    /**
     * Second authentication step: it sends the same email and password plus the fixed system tag
     * "Android-RS" through Retrofit and completes the login started in sendLogIn.
     */
    private static void loginSrrs(final  Context context,String user, String password, final LoginResponse resultEntity, final CookieEntity myCookie, final IRequestListener iRequestListener){
        LoginSrrsRaw raw = new LoginSrrsRaw();
        raw.setUsuario(user);
        raw.setContrasena(password);
        raw.setSistema("Android-RS");

        Call<LoginSrrsResponse> call = ApiSrrsClient.getUTPApiSrrsClient(context).authenticateSrrs(raw);
        call.enqueue(new Callback<LoginSrrsResponse>() {
            @Override
            public void onResponse(Call<LoginSrrsResponse> call, Response<LoginSrrsResponse> response) {
                // Non-2xx responses carry no body
                if (response.body() == null) {
                    iRequestListener.onError(false);
                    return;
                }
                // The session is saved and the token copied into the cookie entity before the
                // listener is called, so the listener sees both.
                PreferencesHelper.saveSrrsSession(context, response.body());
                myCookie.setTokenSrrs(response.body().getToken());
                iRequestListener.onSuccessCookies(resultEntity, myCookie);
            }
            @Override
            public void onFailure(Call<LoginSrrsResponse> call, Throwable t) {
                // A transport failure is reported exactly like a missing body, as onError(false).
                iRequestListener.onError(false);
            }
        });
    }

}
