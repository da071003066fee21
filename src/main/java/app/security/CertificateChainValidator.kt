/*
 * Checks whether a certificate chain is trusted by one CA.
 */
package app.security

import java.security.cert.X509Certificate

interface CertificateChainValidator {
    fun isTrusted(certificateChain: List<X509Certificate>, trustedCA: X509Certificate): Boolean
}
