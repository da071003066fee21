/*
 * Fetches one mailbox by id through the mailbox service API. It hands the HTTP success flag and
 * the response body to the registered listener.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import delegates.PropertyDelegates
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class NgdpMailboxInteractorImpl( executor: Executor, private val api: MailboxServiceApi) : BaseInteractor(executor), NgdpMailboxInteractor {

    override var input: NgdpMailboxInteractor.Input? by PropertyDelegates.nullable()
    var output: NgdpMailboxInteractor.MailboxListener? by PropertyDelegates.nullable()

    override suspend fun execute() {

        try {
            // Without input, the call falls back to an empty id.
            val id = input?.mailboxId ?: ""
            val response = api.mailboxServiceGetMailboxById(id)
            output?.onResult(response.isSuccessful, response.body())
        } catch (e: Exception) {
            // Any exception, including a network failure, reports failure with no mailbox.
            output?.onResult(false, null)
        }

    }

    /**
     * Stores the listener that execute reports to.
     */
    override fun setListener(listener: NgdpMailboxInteractor.MailboxListener) {
        this.output = listener
    }
}
