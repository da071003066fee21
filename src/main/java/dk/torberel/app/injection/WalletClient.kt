/*
 * Declares the wallet operations the app relies on: credential lookup, listing and deletion,
 * issuance, presentation preparation, creation and submission, payload parsing and QR frame
 * generation. Issuance takes two calls in order, because beginIssuance yields the CredentialDraft
 * that completeIssuance takes back together with nonce, audience, issuer and access token. Most
 * operations suspend and return a Result; parsePayload and clearSession are plain calls.
 */
package dk.torberel.app.injection

import android.content.Context
import com.torrifen.walletsdk.api.IssuedDocumentHandle

interface WalletClient {
    suspend fun hasCredentials(): Boolean
    suspend fun loadCredential(credentialId: String): Result<IssuedDocumentHandle>
    suspend fun deleteCredential(credentialId: String): Result<Unit>
    /**
     * A successful Result may still hold null, which callers have to handle apart from failure.
     */
    suspend fun preparePresentation(url: String, languageCode: String): Result<PresentationSession?>
    fun parsePayload(payload: String): ExchangeResult
    suspend fun generateQrFrames(presentation: String, targetBytesPerQR: Int): Result<PresentationQrSession>
    suspend fun getIssuedCredentials(): List<String>
    fun clearSession()
    suspend fun generatePresentation(credentialId: String, selectedDisclosureKeys: Set<String>): Result<String>
    suspend fun submitPresentation(session: PresentationSession): Result<PresentationSubmissionResult?>
    suspend fun completeIssuance(
        draft: CredentialDraft,
        nonce: String,
        audience: String,
        issuer: String,
        accessToken: String
    ): Result<String>
    suspend fun beginIssuance(docType: String): Result<CredentialDraft>

    companion object {
        // The only place here that picks the concrete client; callers receive just the interface.
        fun createWalletClient(
            context: Context,
            walletSessionManager: WalletSessionManager
        ): WalletClient = LiveWalletClient(context, walletSessionManager)
    }
}
