/*
 * Contract for the validation flow: fetch a session from a URL in a given language, submit it,
 * check payloads, and clear the session.
 */
package dk.torberel.feature.wallet.validation

interface WalletValidationService {
    suspend fun fetchSessionFromUrl(url: String, languageCode: String): Result<ValidationPresentationSession?>

    suspend fun submitSession(session: ValidationPresentationSession): Result<RedirectResult?>

    fun validatePayload(payload: String): ValidationState

    fun clearSession()
}
