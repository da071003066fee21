/*
 * Finds the mailbox the user owns through the user-roles call, then loads that mailbox by id and
 * passes the outcome to output.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import delegates.ParameterLess
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetNgdpContactInfoInteractorImpl(executor: Executor, private val api: MailboxServiceApi) : BaseInteractor(executor), GetNgdpContactInfoInteractor {
    override var output: GetNgdpContactInfoInteractor.Output? by ParameterLess()

    override suspend fun execute() {
        try {
            val roleResponse = api.mailboxServiceGetUserRoles()

            // Uses the first role whose isOwner is true.
            val mailboxIdInfo = roleResponse.body()?.items?.find {
                it.isOwner()
            }?.mailboxId

            // With no owner role or no body the id is null, so !! throws and the catch reports
            // false with no mailbox.
            val response = api.mailboxServiceGetMailboxById(mailboxIdInfo!!)
            output?.onResult(response.isSuccessful, response.body())
        } catch (ex: Exception) {
            output?.onResult(false, null)
        }
    }
}
