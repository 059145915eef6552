/*
 * success defaults to false and msg to null when the answer lacks them, so callers checking
 * isSuccess see a failure.
 */
package com.dravetia.projects.utpmovil.model.response.core;

/**
 * Envelope shared by the server answers: success tells whether the call worked and msg carries
 * the server's message.
 */
public class BaseResponse {
    private boolean success;
    private String msg;

    public BaseResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
