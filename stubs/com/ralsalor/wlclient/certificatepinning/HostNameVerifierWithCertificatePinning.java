/*
 * Replacement written for this project of the WL client library's
 * HostNameVerifierWithCertificatePinning (the library is not served here); used by
 * CertificatePinningManager.
 */
package com.ralsalor.wlclient.certificatepinning;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * Accepts a connection only when the digest of the peer certificate is in the pinned list and
 * the default verifier then accepts the host name. While rejectAllRequests holds, every
 * connection is refused. The list is read at each check, so changes to it apply at once.
 */
public class HostNameVerifierWithCertificatePinning implements X509HostnameVerifier {
    private final List<String> pinnedCertificates;
    private final CertificateDigester certificateDigester;
    private final X509HostnameVerifier defaultHostNameVerifier;
    private volatile boolean rejectAllRequests;

    public HostNameVerifierWithCertificatePinning(List<String> pinnedCertificates,
            CertificateDigester certificateDigester, X509HostnameVerifier defaultHostNameVerifier) {
        this.pinnedCertificates = pinnedCertificates;
        this.certificateDigester = certificateDigester;
        this.defaultHostNameVerifier = defaultHostNameVerifier;
    }

    public void setRejectAllRequests(boolean rejectAllRequests) {
        this.rejectAllRequests = rejectAllRequests;
    }

    private void checkPinned(Certificate certificate) throws SSLException {
        if (rejectAllRequests) {
            throw new SSLException("Certificate pinning: all connections are rejected");
        }
        if (certificate == null || !pinnedCertificates.contains(certificateDigester.getDigest(certificate))) {
            throw new SSLPeerUnverifiedException("Certificate pinning: the server certificate is not pinned");
        }
    }

    private static Certificate firstPeerCertificate(SSLSession session) throws SSLPeerUnverifiedException {
        Certificate[] certificates = session.getPeerCertificates();
        return certificates == null || certificates.length == 0 ? null : certificates[0];
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            checkPinned(firstPeerCertificate(session));
        } catch (SSLException e) {
            return false;
        }
        return defaultHostNameVerifier.verify(host, session);
    }

    @Override
    public void verify(String host, SSLSocket socket) throws IOException {
        checkPinned(firstPeerCertificate(socket.getSession()));
        defaultHostNameVerifier.verify(host, socket);
    }

    @Override
    public void verify(String host, X509Certificate certificate) throws SSLException {
        checkPinned(certificate);
        defaultHostNameVerifier.verify(host, certificate);
    }

    /**
     * Names alone carry no public key to compare, so this form never accepts.
     */
    @Override
    public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        checkPinned(null);
    }
}
