/*
 * Loads the channel list from the repository and passes it to the output, or passes a view error
 * made from whatever was thrown. The caller sets input and output before execute runs; both are
 * optional, and with no output set the result is dropped.
 */
package dk.torberel.app.domain.interactors.channel

import delegates.PropertyDelegates
import dk.torberel.app.domain.repositories.ChannelRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetChannelsInteractorImpl(
    executor: Executor,
    private val channelsRepository: ChannelRepository
) :
    BaseInteractor(executor), GetChannelsInteractor {
    private var input: GetChannelsInteractor.Input? = null
    private var output: GetChannelsInteractor.Output? = null

    override suspend fun execute() {
        try {
            // With no input set, the repository is called with cached true.
            val cached = this.input?.cached?:true
            val result = channelsRepository.getAllChannels(cached)

            this.output?.onChannelsLoaded(result)
        }
        catch (e:Throwable){
            output?.onError(e.toViewError())
        }
    }

    override fun setInput(input: GetChannelsInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: GetChannelsInteractor.Output) {
        this.output = output
    }
}
