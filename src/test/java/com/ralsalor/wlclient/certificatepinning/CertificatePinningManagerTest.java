/*
 * Checks the verifier that CertificatePinningManager hands out. Two certificates are parsed from
 * Base64 DER, one is pinned, and the verifier is probed with each certificate and host. The
 * verifier is fetched once, before any pin is set, and still follows later pinCertificate calls,
 * so the pin it checks is read from the manager on every verify. Pinning again replaces the
 * earlier key, and pinning null makes every check fail.
 */
package com.ralsalor.wlclient.certificatepinning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.junit.Test;

/**
 * The pinning manager accepts the server whose public key was pinned, refuses any other key, and
 * refuses every server once a null certificate is pinned.
 */
public class CertificatePinningManagerTest {

    // Two self-signed certificates for CN=localhost, each with its own EC key.
    private static final String PINNED = ""
            + "MIIBQTCB56ADAgECAggnBBKwflblrTAKBggqhkjOPQQDAjAUMRIwEAYDVQQDEwls"
            + "b2NhbGhvc3QwIBcNMjYxMjE0MDg0NTA5WhgPMjEyNjExMjAwODQ1MDlaMBQxEjAQ"
            + "BgNVBAMTCWxvY2FsaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABI/OG8Mo"
            + "CS+4HraKEl0Ngaj03Guw6Z5QmHkUvimrSZhFn1/XwLaQ3TKIG6HtLamib/O1xTl3"
            + "FgN/d2v+x0/+LqSjITAfMB0GA1UdDgQWBBTA26xA7HiQARrqf1qwzqYtFKjahjAK"
            + "BggqhkjOPQQDAgNJADBGAiEA5gVPvlxjt+fyjsTc+CIOaaFailDyEUjkKCw3gbgH"
            + "vMwCIQDdXCKZsVfowjTGwyEm4xm4Kt0S0Awh4iRCmqcyQ1GRLA==";
    private static final String OTHER = ""
            + "MIIBPzCB56ADAgECAgh3rShq1e4ZJDAKBggqhkjOPQQDAjAUMRIwEAYDVQQDEwls"
            + "b2NhbGhvc3QwIBcNMjYxMjE0MDg0NTEzWhgPMjEyNjExMjAwODQ1MTNaMBQxEjAQ"
            + "BgNVBAMTCWxvY2FsaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNREl5g1"
            + "dtbNkLGYtv8cjpSQf83wUui7lhelCUnZLVmIkdz26hjd5SIM7V8wylvpJQfg2LdL"
            + "VcUExRcSsLYcM6CjITAfMB0GA1UdDgQWBBT+yK/Hx362hH7qmWI3ZY8r8ULtpjAK"
            + "BggqhkjOPQQDAgNHADBEAiAjilqCX8XklnPA0Lwgafon+pv6Qv/2zSgMasKWmct8"
            + "OAIgQZJKsx9DbqasA6JDRcPeiw/YqEpC7BWCl/i97tN/pYY=";

    /**
     * Decodes the Base64 text to DER bytes and lets the X.509 CertificateFactory parse them; a
     * malformed string throws and fails the test rather than counting as a refusal.
     */
    private static X509Certificate certificate(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    /**
     * Turns the verifier's outcome into a boolean: a normal return means accepted, an SSLException
     * means refused. Any other exception propagates and fails the test instead of being read as a
     * refusal.
     */
    private static boolean accepts(X509HostnameVerifier verifier, String host, X509Certificate certificate) {
        try {
            verifier.verify(host, certificate);
            return true;
        } catch (SSLException e) {
            return false;
        }
    }

    @Test
    public void onlyThePinnedPublicKeyIsAccepted() throws Exception {
        X509Certificate pinned = certificate(PINNED);
        X509Certificate other = certificate(OTHER);
        // The BrowserCompat verifier is the check that still runs after the pin passes, as the
        // host-name assertion below shows.
        CertificatePinningManager manager = new CertificatePinningManager(new BrowserCompatHostnameVerifier());
        X509HostnameVerifier verifier = manager.getHostNameVerifier();

        manager.pinCertificate(pinned);
        assertTrue(accepts(verifier, "localhost", pinned));
        assertFalse(accepts(verifier, "localhost", other));
        // The pin passes, then the default verifier still checks the host name.
        assertFalse(accepts(verifier, "otro.example", pinned));

        // A second pin replaces the first key rather than adding to it: the first certificate is
        // refused from here on.
        manager.pinCertificate(other);
        assertTrue(accepts(verifier, "localhost", other));
        assertFalse(accepts(verifier, "localhost", pinned));

        manager.pinCertificate(null);
        assertFalse(accepts(verifier, "localhost", pinned));
        assertFalse(accepts(verifier, "localhost", other));
    }
}
