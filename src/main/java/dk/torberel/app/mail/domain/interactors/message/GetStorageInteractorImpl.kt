/*
 * Fetches storage information from the message repository and passes it to the Output registered
 * through setInput, so setInput must be called before execute. Any throwable is logged and sent to
 * onError after conversion with toViewError(true). If output reads null, both the result and the
 * error are dropped.
 */
package dk.torberel.app.mail.domain.interactors.message

import logging.Logger
import app.presentation.common.toViewError
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class GetStorageInteractorImpl(executor: Executor, private val messagesRepository: TorberelMessageRepository) : BaseInteractor(executor), GetStorageInteractor
{
    private var output by PropertyDelegates.create<GetStorageInteractor.Output>()

    override suspend fun execute()
    {
        try
        {
            val info = messagesRepository.getStorageInfo()
            output?.onStorageInfo(info)
        }
        catch (e: Throwable)
        {
            Logger.error(e)
            output?.onError(e.toViewError(true))
        }
    }

    // Despite its name, this takes the Output receiver; this interactor has no separate input.
    override fun setInput(output: GetStorageInteractor.Output)
    {
        this.output = output
    }
}
