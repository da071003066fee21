/*
 * Adapts a WalletClient to the feature layer's CredentialRepository and WalletValidationService.
 * Each override forwards to exactly one client call, some with Timber logging, and converts
 * between this package's types and the feature's validation types. Fetched sessions and parsed
 * payloads are mapped outward. A validation session is mapped back into a PresentationSession
 * before submission. The adapter holds no state beyond the wrapped client.
 */
package dk.torberel.app.injection

import dk.torberel.feature.wallet.credential.CredentialRepository
import dk.torberel.feature.wallet.validation.ValidationDisclosedField
import dk.torberel.feature.wallet.validation.ValidationPresentationSession
import dk.torberel.feature.wallet.validation.RedirectResult
import dk.torberel.feature.wallet.validation.ValidationState
import dk.torberel.feature.wallet.validation.WalletValidationService

class WalletClientAdapter(
    private val appWalletClient: WalletClient
) : CredentialRepository, WalletValidationService {
    override suspend fun isEnabled(): Boolean {
        timber.log.Timber.v("WalletClientAdapter: hasCredentials()")
        return appWalletClient.hasCredentials()
    }

    /**
     * The client's Result of IssuedDocumentHandle is returned as Result of Any, which compiles
     * because Result is covariant in its value type.
     */
    override suspend fun getCredential(credentialId: String): Result<Any> {
        timber.log.Timber.v("WalletClientAdapter: loadCredential($credentialId)")
        return appWalletClient.loadCredential(credentialId)
    }

    override suspend fun removeCredential(credentialId: String): Result<Unit> {
        timber.log.Timber.v("WalletClientAdapter: deleteCredential($credentialId)")
        return appWalletClient.deleteCredential(credentialId)
    }

    override suspend fun fetchSessionFromUrl(
        url: String,
        languageCode: String
    ): Result<ValidationPresentationSession?> {
        // Only the language code is logged; the URL is left out of the message.
        timber.log.Timber.v("WalletClientAdapter: preparePresentation(language=%s)", languageCode)
        // map changes only a successful value, so a failure passes through unchanged, and a
        // successful null stays null rather than becoming an error.
        return appWalletClient.preparePresentation(url, languageCode).map { session ->
            if (session != null) {
                // Fields are copied one by one, and underlyingSession is handed over as the same
                // reference so that submitSession can give it back to the client.
                ValidationPresentationSession(
                    verifierName = session.verifierName,
                    disclosedFields = session.disclosedFields.map { field ->
                        ValidationDisclosedField(
                            id = field.id,
                            displayName = field.displayName,
                            credentialType = field.credentialType,
                            isRequired = field.isRequired
                        )
                    },
                    underlyingSession = session.underlyingSession
                )
            } else {
                null
            }
        }
    }

    /**
     * The when is exhaustive over the sealed ExchangeResult, so adding a subtype stops this from
     * compiling until it is mapped.
     */
    override fun validatePayload(payload: String): ValidationState =
        when (val result = appWalletClient.parsePayload(payload)) {
            // Invalid is a data object, so it is matched by equality without an is check.
            ExchangeResult.Invalid -> ValidationState.Invalid
            is ExchangeResult.Incomplete -> ValidationState.Incomplete(
                sessionId = result.sessionId,
                received = result.received,
                total = result.total
            )
            is ExchangeResult.Complete -> ValidationState.Complete(result.payload)
        }

    /**
     * The feature screens use this package's PresentationQrSession; the session is copied field by field.
     */
    override suspend fun toQrCodes(
        presentation: String,
        targetBytesPerQR: Int
    ): Result<PresentationQrSession> =
        appWalletClient.generateQrFrames(presentation, targetBytesPerQR).map { session ->
            PresentationQrSession(
                sessionId = session.sessionId,
                frames = session.frames
            )
        }

    override suspend fun listCredentialIds(): List<String> {
        timber.log.Timber.v("WalletClientAdapter: getIssuedCredentials()")
        return appWalletClient.getIssuedCredentials()
    }

    /**
     * Forwards directly, without logging.
     */
    override fun clearSession() {
        appWalletClient.clearSession()
    }

    /**
     * The client's Result is returned untouched, failures included.
     */
    override suspend fun createPresentation(
        credentialId: String,
        selectedDisclosureKeys: Set<String>
    ): Result<String> = appWalletClient.generatePresentation(credentialId, selectedDisclosureKeys)

    override suspend fun submitSession(
        session: ValidationPresentationSession
    ): Result<RedirectResult?> {
        timber.log.Timber.v("WalletClientAdapter: submitPresentation()")
        // Mirrors the mapping in fetchSessionFromUrl in reverse, so a fetched session submitted
        // unchanged reaches the client with the same fields and underlying object.
        val mappedSession = PresentationSession(
            verifierName = session.verifierName,
            disclosedFields = session.disclosedFields.map { field ->
                DisclosedField(
                    id = field.id,
                    displayName = field.displayName,
                    credentialType = field.credentialType,
                    isRequired = field.isRequired
                )
            },
            underlyingSession = session.underlyingSession
        )
        // A failure stays a failure, and a successful null stays null. Otherwise the redirect URI,
        // which may itself be null, is wrapped in a RedirectResult.
        return appWalletClient.submitPresentation(mappedSession).map { result ->
            result?.let { RedirectResult(redirectUri = it.redirectURI) }
        }
    }
}
