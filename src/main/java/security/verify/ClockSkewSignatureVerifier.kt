package security.verify

import auth.SignatureVerifier
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Default [SignatureVerifierFactory] implementation.
 *
 * @property verifySignature The [SignatureVerifier] used for verification.
 * @property allowedClockSkew The allowed clock skew.
 * @property ktorHttpClientFactory A factory function to create a Ktor [HttpClient] instance.
 */
internal class ClockSkewSignatureVerifier(
  private val verifySignature: SignatureVerifier,
  private val allowedClockSkew: Long,
  private val ktorHttpClientFactory: () -> HttpClient,
  private val extractor: Extractor = DefaultExtractor,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SignatureVerifierFactory
