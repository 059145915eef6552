/*
 * Replacement written for this project of the WL client library's WLResponseListener (the
 * library is not served here).
 */
package com.ralsalor.wlclient.api;

/**
 * Receives the outcome of a request; both methods are called on a background thread.
 */
public interface WLResponseListener {
    void onSuccess(WLResponse response);

    void onFailure(WLFailResponse response);
}
