/*
 * Fetches a channel's content from the repository using the three values of the stored Input and
 * passes the result, which may be null, to onContentLoaded. Any thrown error is converted by
 * toViewError and sent to onChannelWithRefDataError.
 */
package dk.torberel.app.domain.interactors.channel

import app.presentation.common.toViewError
import delegates.propertyDelegate
import dk.torberel.app.domain.repositories.ChannelRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetChannelWithRefDataInteractorImpl constructor(
    executor: Executor,
    private val channelsRepository: ChannelRepository
) : BaseInteractor(executor), GetChannelWithRefDataInteractor {
    
    private var output: GetChannelWithRefDataInteractor.Output? = null
    private var input: GetChannelWithRefDataInteractor.Input? = null
    
    override fun setOutput(output: GetChannelWithRefDataInteractor.Output) {
        this.output = output
    }
    
    override fun setInput(input: GetChannelWithRefDataInteractor.Input) {
        this.input = input
    }
    
    override suspend fun execute() {
        try {
            // If setInput was never called, execute returns quietly and the output receives
            // neither a result nor an error.
            val input = input ?: return
            output?.onContentLoaded(channelsRepository.getChannelWithRefData(input.channelId, input.notificationId, input.referenceData))
        } catch (e: Throwable) {
            e.printStackTrace()
            output?.onChannelWithRefDataError(e.toViewError())
        }
    }
}
