/*
 * Provides a PassportCredentialStore that scopes passport data to the current user before handing
 * it to a WalletPersistenceClient. Each operation first looks up the current user id; -1 is
 * treated as no user, so it logs a warning and skips storage. Otherwise the id is turned into a
 * string and passed with the credential id. Saved data is serialized with toJson, and loaded text
 * is read back with StoredPassportData.parse.
 */
package dk.torberel.app.injection

import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.StoredPassportData
import logging.Logger

object PassportPersistenceModule {

    private class PassportPersistenceClient(
        private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
        private val persistenceClient: WalletPersistenceClient,
    ) : PassportCredentialStore {

        override suspend fun saveCredential(credentialId: String, data: StoredPassportData) {
            // For example, id 42 becomes "42", while -1 becomes null and aborts the save.
            val userId = getCurrentUserIdInteractor.getCurrentUserId().takeIf { it != -1 }?.toString()
            if (userId == null) {
                Logger.warn("No current user - cannot save passport data")
                return
            }
            persistenceClient.savePassportData(data = data.toJson(), userId = userId, credentialID = credentialId)
        }

        override suspend fun loadCredential(credentialId: String): StoredPassportData? {
            val userId = getCurrentUserIdInteractor.getCurrentUserId().takeIf { it != -1 }?.toString()
            if (userId == null) {
                Logger.warn("No current user - cannot fetch passport data")
                return null
            }
            // Missing text returns null; parse failures are logged and also return null, so
            // callers see both cases the same way.
            val raw = persistenceClient.fetchPassportData(userId = userId, credentialID = credentialId)
                ?: return null
            return runCatching { StoredPassportData.parse(raw) }.getOrElse { e ->
                Logger.error(e, "Failed to parse stored passport data")
                null
            }
        }

        override suspend fun removeCredential(credentialId: String) {
            val userId = getCurrentUserId()
            if (userId == null) {
                Logger.warn("No current user - cannot delete passport data")
                return
            }
            persistenceClient.deletePassportData(userId = userId, credentialID = credentialId)
        }

        /**
         * Same lookup that save and load perform inline.
         */
        private fun getCurrentUserId(): String? = getCurrentUserIdInteractor.getCurrentUserId().takeIf { it != -1 }?.toString()
    }

    fun providePassportPersistenceClient(
        persistenceClient: WalletPersistenceClient,
        getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    ): PassportCredentialStore {
        return PassportPersistenceClient(
            getCurrentUserIdInteractor = getCurrentUserIdInteractor,
            persistenceClient = persistenceClient,
        )
    }
}
