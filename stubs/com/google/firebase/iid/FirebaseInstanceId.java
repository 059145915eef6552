/*
 * Stand-in written for this project for the Firebase instance id of the push service (not
 * served here). No push service is reached.
 */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives the token that identifies this installation to the push service.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * The token is made once, on first request, and the same one is given after that.
     */
    public synchronized String getToken() {
        if (token == null) {
            // Never null and held in memory only; the real token can be null at first and persists
            // across restarts.
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
