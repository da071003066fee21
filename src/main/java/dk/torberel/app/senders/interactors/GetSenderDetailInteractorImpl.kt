package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.repositories.SenderRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates
import app.presentation.common.toViewError

/**
 * This implementation connects through the senders repository to retrieve the details of a sender
 *
 * Errors:
 *   Will pass along all the possible errors
 */
class GetSenderDetailInteractorImpl(
    executor: Executor,
    private val sendersRepository: SenderRepository
) : BaseInteractor(executor), GetSenderDetailInteractor {
    override var output: GetSenderDetailInteractor.Output? by PropertyDelegates.create()
    override var input: GetSenderDetailInteractor.Input? = null

    override suspend fun execute() {
        try {
            // A null input sends id 0, the same as Input() with its default.
            val sender = sendersRepository.getSenderDetail(input?.id ?: 0L)
            output?.onSender(sender!!)

        } catch(e: Throwable) {
            // Failures from the repository and from onSender are both caught and reported here.
            output?.onError(e.toViewError())
        }
    }
}
