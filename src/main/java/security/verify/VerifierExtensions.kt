package security.verify

import eu.europa.ec.eudi.statium.VerifyStatusListTokenSignature as SignatureVerifier

/**
 * Creates a verifier that does not perform any verification.
 *
 * @return A [NoOpVerifier].
 */
fun SignatureVerifier.Companion.x5c(): SignatureVerifier = NoOpVerifier()
