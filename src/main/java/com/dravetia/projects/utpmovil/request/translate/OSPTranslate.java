/*
 * Holds a private integer status and an untyped data payload.
 */
package com.dravetia.projects.utpmovil.request.translate;

public class OSPTranslate {
    private static final String TAG = OSPTranslate.class.getSimpleName();


    private int status;
    private Object data;

}
