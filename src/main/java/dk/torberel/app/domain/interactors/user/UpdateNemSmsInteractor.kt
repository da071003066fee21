/*
 * Replaces the SMS subscription on the current user's contact record. It resolves the identity,
 * looks up contacts by it, and copies the first contact with the new subscription. That copy is
 * then sent to updateContacts. Every failure, including thrown exceptions, comes back as a Result
 * failure with a fixed message in place of the original cause.
 */
package dk.torberel.app.domain.interactors.user

import app.contacts.ContactsItem
import app.contacts.NemSmsSubscription
import dk.torberel.app.domain.interactors.GetNemSmsInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.network.ngdp.apis.ContactServiceApi

class UpdateNemSmsInteractor(
    private val contactServiceApi: ContactServiceApi,
    private val appStateManager: AppStateManager,
    private val getUserIdentityInteractor: GetUserIdentityInteractor,
    private val getNemSmsInteractor: GetNemSmsInteractor
) {
    /**
     * Prefers the trimmed identity from app state. A missing or blank value falls back to
     * GetUserIdentityInteractor, which can itself return an empty string.
     */
    private suspend fun getIdentity(): String {
        val identity = appStateManager.state?.currentUser?.identity?.trim() ?: ""
        if (identity.isBlank()) {
            return getUserIdentityInteractor.invoke()
        }
        return identity
    }

    suspend operator fun invoke(nemSmsSubscription: NemSmsSubscription): Result<ContactsItem?> {
        return try {
            val identity = getIdentity()
            val result = getNemSmsInteractor.getContactsByCpr(identity)
            if (result.isSuccess) {
                // Only the first contact returned is updated. An empty list throws here, and the
                // outer catch turns that into the generic failure.
                val contact = result.getOrThrow().firstOrNull()
                    ?: throw IllegalArgumentException("contact data can't be null")
                val newContact = contact.copy(nemSmsSubscription = nemSmsSubscription)
                val response = contactServiceApi.updateContacts(
                    contact.id,
                    newContact
                )

                if (response.isSuccessful)
                    // The body can be null even on success, which is why the result type is
                    // ContactsItem?.
                    Result.success(response.body())
                else
                    Result.failure(Throwable("failed to update contacts "))
            } else {
                // A Kotlin Result failure always holds an exception, so a failed lookup takes this
                // branch and reports the fetch message.
                if (result.exceptionOrNull() != null)
                    Result.failure(Throwable("couldn't update NemSmsContact, unable to fetch current value"))
                else
                    Result.failure(Throwable("failed to update contacts "))
            }
        } catch (e: Exception) {
            Result.failure(Throwable("failed to update contacts "))
        }

    }
}
