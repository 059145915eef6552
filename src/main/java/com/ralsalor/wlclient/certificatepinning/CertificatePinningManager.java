package com.ralsalor.wlclient.certificatepinning;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * The manager of the mechanism pinning a certificate. It manages the list of all pinned certificates of the public keys.
 * To decide if a connection is allowe, one should call the {@link #getHostNameVerifier()} method to get the custom
 * {@link X509HostnameVerifier} and supply it to Http Client connection pool. 
 */
public class CertificatePinningManager {

  CertificateDigester certificateDigester = new PublicKeyCertificateDigest();
  List<String> pinnedCertificatesList = new ArrayList<String>(); 
  HostNameVerifierWithCertificatePinning certificatePinningVerifier;

  /**
   * Creates a new instance of the {@linkplain CertificatePinningManager}
   * @param defaultHostNameVerifier   The host name verifier that needs to be invoked after the certicate validation
   *                                  is passed. 
   */
  public CertificatePinningManager(X509HostnameVerifier defaultHostNameVerifier) {
    // The verifier is handed this same list object, so the clear and add calls in pinCertificate
    // change what the verifier checks against without any further call.
    certificatePinningVerifier = new HostNameVerifierWithCertificatePinning(pinnedCertificatesList, certificateDigester,
        defaultHostNameVerifier);
  }

  /**
   * Sets the pinned certificate to the SSL certificate provided. In case the passed certificate is null then it is 
   * switched into a mode when none certificate is accepted.
   */
  public void pinCertificate(Certificate certificate) {
    // A null certificate means reject every connection. The list is emptied as well, so no earlier
    // pin stays behind.
    if (null == certificate) {
      certificatePinningVerifier.setRejectAllRequests(true);
      pinnedCertificatesList.clear();
    } else {
      certificatePinningVerifier.setRejectAllRequests(false);
      String newCertificateDigest = certificateDigester.getDigest(certificate);
      // Clearing before adding means at most one digest is ever pinned. Each call replaces the
      // previous pin and does not add to it.
      pinnedCertificatesList.clear();
      pinnedCertificatesList.add(newCertificateDigest);
    } 
  }
  
  /**
   * @return An instance of the {@link X509HostnameVerifier} that may be used to verify the extected public key.
   */
  public X509HostnameVerifier getHostNameVerifier() {
    // This returns the same verifier instance on every call, so later pinCertificate calls also
    // affect verifiers already handed out.
    return certificatePinningVerifier;
  }
}
