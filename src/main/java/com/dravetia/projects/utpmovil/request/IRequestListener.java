/*
 * Callback contract for web-service replies. The overloads taking serviceId let one listener tell
 * several requests apart.
 */
package com.dravetia.projects.utpmovil.request;

public interface IRequestListener {
    void onSuccess(Object o);
    void onSuccess(Object o, int serviceId);
    void onSuccessCookies(Object o, String cookies);
    void onSuccessCookies(Object o, Object b);
    void onError(Object error);
    void onErrorOffline(Object o, Object o1);
    void onErrorOffline(Object o, Object o1, int serviceId);
    void onError(Object error, int serviceId);
}
