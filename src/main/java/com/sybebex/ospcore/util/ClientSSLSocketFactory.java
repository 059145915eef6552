/*
 * Builds, once in the constructor, the SSLSocketFactory that getSocketFactory returns. Given a
 * certificate resource, it loads that single X.509 certificate into an empty key store and makes a
 * TLS context whose trust managers accept chains ending at it. Given 0, or if any step throws, it
 * uses the platform's default factory instead.
 */
package com.sybebex.ospcore.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * SSL socket factory for the http client. Given the raw resource of a server certificate, the
 * connections trust that certificate; given 0, they trust the system certificates.
 */
public class ClientSSLSocketFactory {

    private static final String TAG = "ClientSSLSocketFactory";

    private SSLSocketFactory socketFactory;

    /**
     * @param certificateRes raw resource id of an X.509 certificate, or 0 for none
     * @param context        Contexto
     */
    public ClientSSLSocketFactory(int certificateRes, Context context) {
        // Resource ids are never 0, so 0 serves as the "no certificate" value.
        if (certificateRes == 0) {
            socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            return;
        }
        try {
            InputStream input = context.getResources().openRawResource(certificateRes);
            Certificate certificate;
            // The finally block closes the stream even when parsing fails; the exception then
            // reaches the outer catch.
            try {
                certificate = CertificateFactory.getInstance("X.509").generateCertificate(input);
            } finally {
                input.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty store; a KeyStore must be loaded before
            // setCertificateEntry accepts an entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", certificate);

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so the client presents no certificate of its own; a null
            // random uses the default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, "certificate " + e.getMessage());
            socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        }
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
