/*
 * Removes the subscription from the first contact found for the user. It resolves the identity,
 * fetches the contacts for it, and writes the first contact back as a copy with nemSmsSubscription
 * set to null. Every outcome is returned as a Result instead of being thrown.
 */
package dk.torberel.app.domain.interactors.user

import dk.torberel.app.domain.interactors.GetNemSmsInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.network.ngdp.apis.ContactServiceApi

class DeleteNemSmsSubscriptionInteractor(
    private val appStateManager: AppStateManager,
    private val getUserIdentityInteractor: GetUserIdentityInteractor,
    private val getNemSmsInteractor: GetNemSmsInteractor,
    private val contactServiceApi: ContactServiceApi
) {
    // Uses the stored identity, or asks the identity interactor when it is blank
    private suspend fun resolveIdentity(): String {
        // The identity is trimmed before the blank check, so an identity made only of spaces also
        // falls back to the identity interactor.
        return appStateManager.state?.currentUser?.identity?.trim()?.takeIf { it.isNotBlank() } ?: getUserIdentityInteractor.invoke()
    }
    suspend operator fun invoke() : Result<Unit> {
        return try {
            val userIdentity = resolveIdentity()

           val getcontact = getNemSmsInteractor.getContactsByCpr(userIdentity)
            if (getcontact.isSuccess) {
                // An empty or null contact list is treated as an error, which the catch below
                // handles.
                val contact = getcontact.getOrNull()?.firstOrNull() ?: throw IllegalArgumentException("contact data can't be null")
                val contacts =  contactServiceApi.updateContacts(
                    contactId = contact.id,
                    updateContactsRequest = contact.copy(nemSmsSubscription = null)
                )
                return if (contacts.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(Throwable("failed to update contacts "))
                }
            }else if(getcontact.exceptionOrNull() != null){
                return Result.failure(Throwable("couldn't update NemSmsContact, unable to fetch current value"))
            }else{
                return Result.failure(Throwable("failed to update contacts "))
            }

        } catch (e: Exception) {
            Result.failure(Throwable("failed to update contacts "))
        }
    }
}
