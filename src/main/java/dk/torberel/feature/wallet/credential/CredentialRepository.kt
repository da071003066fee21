/*
 * Declares suspend credential operations; every call except isEnabled and listCredentialIds
 * returns a Result.
 */
package dk.torberel.feature.wallet.credential

import dk.torberel.app.injection.PresentationQrSession

interface CredentialRepository {
    suspend fun isEnabled(): Boolean
    /**
     * The returned String is the type toQrCodes takes as its presentation.
     */
    suspend fun createPresentation(credentialId: String, selectedDisclosureKeys: Set<String>): Result<String>
    suspend fun listCredentialIds(): List<String>
    suspend fun getCredential(credentialId: String): Result<Any>
    suspend fun toQrCodes(presentation: String, targetBytesPerQR: Int): Result<PresentationQrSession>
    suspend fun removeCredential(credentialId: String): Result<Unit>
}
