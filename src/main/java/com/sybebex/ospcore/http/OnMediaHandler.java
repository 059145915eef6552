package com.sybebex.ospcore.http;

/**
 * OnMediaHandler defines the media loading callbacks.
 *
 */
public interface OnMediaHandler {

    /**
     * Called once the media has loaded. Errors go to mediaError instead.
     */
    public void mediaSuccess();
    /**
     * Error while loading media.
     */
    public void mediaError();
}
