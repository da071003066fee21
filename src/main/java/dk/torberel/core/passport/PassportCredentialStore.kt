package dk.torberel.core.passport

import androidx.datastore.core.CorruptionException as a_2

interface PassportCredentialStore {
    /**
     * A null result means no data exists for credentialId.
     */
    suspend fun loadCredential(credentialId: String): StoredPassportData?
    suspend fun saveCredential(credentialId: String, data: StoredPassportData)
    @Throws(a_2::class)
    suspend fun removeCredential(credentialId: String)
}
