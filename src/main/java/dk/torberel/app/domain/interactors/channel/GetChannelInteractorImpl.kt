/*
 * Loads one channel by its input id and passes it, or the failure as a ViewError, to each added
 * listener.
 */
package dk.torberel.app.domain.interactors.channel

import app.presentation.common.toViewError
import dk.torberel.app.domain.repositories.ChannelRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetChannelInteractorImpl(executor: Executor, private val channelRepository: ChannelRepository) : BaseInteractor(executor), GetChannelInteractor {
    private var input: GetChannelInteractor.Input? = null
    /**
     * Listeners are never removed; one added twice is called twice.
     */
    private val listeners = mutableListOf<GetChannelInteractor.ListenerModel>()

    override fun setInput(input: GetChannelInteractor.Input) {
        this.input = input
    }

    override fun addListener(listener: GetChannelInteractor.ListenerModel) {
        listeners += listener
    }

    override suspend fun execute() {
        // With no input set, a run does nothing and no listener is called.
        val id = input?.channelId ?: return
        try {
            val channel = channelRepository.getChannel(id)
            // An exception thrown by a listener here is also caught, and then all listeners get
            // onError.
            listeners.forEach { it.onChannelReady(channel) }
        } catch (t: Throwable) {
            val error = t.toViewError()
            listeners.forEach { it.onError(error) }
        }
    }
}
