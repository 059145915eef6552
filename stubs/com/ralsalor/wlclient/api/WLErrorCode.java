/*
 * Replacement written for this project of the WL client library's WLErrorCode (the library is
 * not served here).
 */
package com.ralsalor.wlclient.api;

/**
 * Why a request failed: the server could not be reached, or it answered with a non-2xx status.
 */
public enum WLErrorCode {
    UNEXPECTED_ERROR("Unexpected errorCode occurred. Please try again."),
    SERVER_ERROR("The server answered with an error status.");

    private final String description;

    WLErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
