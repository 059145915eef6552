/*
 * Replacement written for this project of the WL client library's PublicKeyCertificateDigest
 * (the library is not served here); used by CertificatePinningManager.
 */
package com.ralsalor.wlclient.certificatepinning;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

/**
 * Digests only the certificate's public key: the SHA-256 of its encoded form, in lower-case hex.
 * A renewed certificate with the same key therefore keeps the same digest.
 */
public class PublicKeyCertificateDigest implements CertificateDigester {

    @Override
    public String getDigest(Certificate certificate) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
