package dk.torberel.app.domain.interactors.senders

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.repositories.SenderRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/** The senders of the signed-in user, or of the user whose id the input gives. */
class SenderInteractorImpl(executor: Executor, private val sendersRepository: SenderRepository) : BaseInteractor(executor), SenderInteractor {
    private var input: SenderInteractor.Input? = null
    private var callback: SenderInteractor.Callback? = null

    override fun setCallback(callback: SenderInteractor.Callback) {
        this.callback = callback
    }

    override fun execute(input: SenderInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        val input = input ?: return
        try {
            // The NGDP senders belong to a mailbox, which this input does not name: GetSharedUserSendersInteractorImpl has them.
            callback?.onSendersLoaded(if (input.sourceMode == SourceMode.Ngdp) emptyList()
                else sendersRepository.getSendersCached(input.cached, input.userId).orEmpty())
        } catch (t: Throwable) {
            callback?.onError(t.toViewError())
        }
    }
}
