/*
 * Looks up contacts for one CPR number through the contact service and returns a Result: the
 * response body on success, and a failure for a missing body or for any thrown Exception.
 */
package dk.torberel.app.domain.interactors

import app.contacts.ContactsItem
import app.contacts.GetContactsRequest
import dk.torberel.app.network.ngdp.apis.ContactServiceApi

class GetNemSmsInteractor(private val contactServiceApi: ContactServiceApi) {

    suspend fun getContactsByCpr(cprNumber: String): Result<List<ContactsItem>> {

        try {
            val result =
                contactServiceApi.getContacts(GetContactsRequest(cprNumber = listOf(cprNumber)))
            result.body()?.let {
                return Result.success(it)
            }
            return Result.failure(Throwable("no response body"))
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
