package security.verify

import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.util.X509CertUtils
import com.nimbusds.jwt.SignedJWT
import eu.europa.ec.eudi.statium.StatusListTokenFormat
import eu.europa.ec.eudi.statium.VerifyStatusListTokenSignature as SignatureVerifier
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import kotlinx.datetime.Instant

/**
 * Creates a verifier that checks a JWT status list token's signature with the public key of the first
 * certificate in its x5c header. A CWT token, or one without an x5c header, fails.
 *
 * @return The x5c verifier.
 */
fun SignatureVerifier.Companion.x5c(): SignatureVerifier = object : SignatureVerifier {
  override suspend fun invoke(statusListToken: String, format: StatusListTokenFormat, at: Instant): Result<Unit> = runCatching {
    require(format == StatusListTokenFormat.JWT) { "Only a JWT status list token carries an x5c header" }
    val jwt = SignedJWT.parse(statusListToken)
    val key = requireNotNull(jwt.header.x509CertChain?.firstOrNull()?.let { X509CertUtils.parse(it.decode()) }) { "No x5c certificate" }.publicKey
    val verifier = when (key) {
      is ECPublicKey -> ECDSAVerifier(key)
      is RSAPublicKey -> RSASSAVerifier(key)
      else -> error("Unsupported x5c key: ${key.algorithm}")
    }
    check(jwt.verify(verifier)) { "Invalid status list token signature" }
  }
}
