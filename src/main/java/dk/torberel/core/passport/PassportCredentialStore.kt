package dk.torberel.core.passport

import A9.a_2

interface PassportCredentialStore {
    /**
     * A null result means no data exists for credentialId.
     */
    suspend fun loadCredential(credentialId: String): StoredPassportData?
    suspend fun saveCredential(credentialId: String, data: StoredPassportData)
    @Throws(a_2::class)
    suspend fun removeCredential(credentialId: String)
}
