/*
 * Replacement written for this project of the WL client library's CertificateDigester (the
 * library is not served here); used by CertificatePinningManager.
 */
package com.ralsalor.wlclient.certificatepinning;

import java.security.cert.Certificate;

/**
 * Turns a certificate into the digest string that is pinned and compared.
 */
public interface CertificateDigester {
    String getDigest(Certificate certificate);
}
