package com.dravetia.projects.utpmovil.request;

/**
 * Logs each request of the bookings REST client and its response, which goes on unchanged, as
 * the core client's interceptor does; this one is made without a Context.
 */
public class LogInterceptorSrrs extends LogInterceptor {

    public LogInterceptorSrrs() {
        super(null);
    }
}
