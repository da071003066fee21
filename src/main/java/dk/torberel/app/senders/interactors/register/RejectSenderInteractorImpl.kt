/*
 * Rejects a sender through the network API and passes the outcome to the output callback, so input
 * must be set before execute runs.
 */
package dk.torberel.app.senders.interactors.register

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class RejectSenderInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), RejectSenderInteractor
{
    override var output: RejectSenderInteractor.Output? by PropertyDelegates.nullable()
    override var input: RejectSenderInteractor.InputSender? = null

    override suspend fun execute()
    {
        // With no input set, execute returns without calling the output.
        val input = this.input ?: return

        try
        {
            // The string id is parsed as a Long, so a non-numeric id throws and is reported as a
            // failure.
            val response = api.rejectSender(input.senderId.toLong())

            output?.onSenderRejected(input.senderId, response.isSuccessful)
        }
        catch(t: Throwable)
        {
            output?.onSenderRejected(input.senderId, false)
        }
    }
}
