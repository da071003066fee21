/*
 * Declares suspending load, save and remove operations for stored passport data keyed by
 * credential ID; removal may throw CorruptionException.
 */
package dk.torberel.core.passport

import androidx.datastore.core.CorruptionException

interface PassportCredentialStore {
    suspend fun loadCredential(credentialId: String): StoredPassportData?
    suspend fun saveCredential(credentialId: String, data: StoredPassportData)
    @Throws(CorruptionException::class)
    suspend fun removeCredential(credentialId: String)
}
