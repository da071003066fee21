/*
 * Loads one page of messages from the message repository and reports it, or an error, to one
 * listener. The caller stores the paging input with loadMessages and the listener with setListener
 * before execute runs, and execute reads both and calls back on that listener.
 */
package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import delegates.nonNullObservable
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import timber.log.Timber

class GetLatestUploadsInteractorImpl(executor: Executor, private val messagesRepository: TorberelMessageRepository) :
    BaseInteractor(executor), GetLatestUploadsInteractor
{
    var input: GetLatestUploadsInteractor.PagingInput? = null
        private set
    var output: GetLatestUploadsInteractor.Output? by nonNullObservable()
        private set

    override suspend fun execute()
    {
        try
        {
            // Without input, the first page of five messages is loaded
            val messages = messagesRepository.getMessages(input?.offset ?: 0, input?.limit ?: 5)
            output?.showMessages(messages)
        } catch (t: Throwable)
        {
            Timber.e(t)
            // Failures from the repository and from showMessages both end up here, are logged, and
            // reach the listener as a view error.
            output?.showError(t.toViewError(true))
        }
    }

    override fun loadMessages(input: GetLatestUploadsInteractor.PagingInput)
    {
        this.input = input
    }

    override fun setListener(listener: GetLatestUploadsInteractor.Output)
    {
        this.output = listener
    }
}
