/*
 * SignatureVerifier whose invoke returns success for every token, format and instant without
 * checking anything.
 */
package security.verify

import auth.SignatureVerifier

class NoOpVerifier : SignatureVerifier
{
  override suspend fun invoke(statusListToken: String, format: eu.europa.ec.eudi.statium.StatusListTokenFormat, at: kotlinx.datetime.Instant): Result<Unit> =
    Result.success(Unit)
}
