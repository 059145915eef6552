/*
 * Replacement written for this project of the WL client library's WLFailResponse (the library
 * is not served here).
 */
package com.ralsalor.wlclient.api;

import org.apache.http.Header;

/**
 * A failed request: a non-2xx answer keeps its status, body and headers; when the server could
 * not be reached the status is 0, the body empty and the code UNEXPECTED_ERROR.
 */
public class WLFailResponse extends WLResponse {
    private final WLErrorCode errorCode;
    private final String errorMsg;

    WLFailResponse(int status, String responseText, Header[] headers, WLErrorCode errorCode, String errorMsg) {
        super(status, responseText, headers);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public WLErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
