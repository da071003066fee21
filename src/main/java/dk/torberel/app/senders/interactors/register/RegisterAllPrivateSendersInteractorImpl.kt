/*
 * Calls the API to register all private senders and reports the outcome through onResult, echoing
 * the campaign id from input. Without input, it reports failure and makes no API call.
 */
package dk.torberel.app.senders.interactors.register

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class RegisterAllPrivateSendersInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), RegisterAllPrivateSendersInteractor
{
    override var input: RegisterAllPrivateSendersInteractor.Input? = null
    override var output: RegisterAllPrivateSendersInteractor.Output? by PropertyDelegates.nullable()

    override suspend fun execute()
    {
        // Copies the mutable property into a local so the null check smart-casts it.
        val input = input
        if (input != null)
        {
            try
            {
                val res = api.registerAllPrivateSenders()
                // Success is the response status alone, and the body is not read.
                output?.onResult(success = res.isSuccessful, campaignId = input.campaignId)
            }
            catch(e: Exception)
            {
                output?.onResult(success = false, campaignId = input.campaignId)
            }
        }
        else
        {
            output?.onResult(false, null)
        }
    }
}
