package security.verify

import auth.SignatureVerifier
import io.ktor.client.HttpClient
import kotlin.time.Duration

sealed interface SignatureVerifierFactory {
  /**
   * Creates an instance of a [SignatureVerifierFactory].
   *
   * @param verifySignature The [SignatureVerifier] to use for verification of the token signature.
   *   Defaults to [x5c].
   * @param ktorHttpClientFactory A factory function to create a Ktor [HttpClient] instance.
   *   Defaults to a client with the default configuration.
   * @param allowedClockSkew The allowed clock skew.
   * @return A [SignatureVerifierFactory] instance configured with the provided parameters.
   */
  companion object {
    fun create(
      verifySignature: SignatureVerifier =
        SignatureVerifier.x5c(),
      ktorHttpClientFactory: () -> HttpClient = { defaultHttpClient() },
      allowedClockSkew: Long = Duration.ZERO.inWholeSeconds,
    ): SignatureVerifierFactory =
      ClockSkewSignatureVerifier(
        verifySignature = verifySignature,
        allowedClockSkew = allowedClockSkew,
        ktorHttpClientFactory = ktorHttpClientFactory,
      )

    private fun defaultHttpClient(): HttpClient = HttpClient()
  }
}
