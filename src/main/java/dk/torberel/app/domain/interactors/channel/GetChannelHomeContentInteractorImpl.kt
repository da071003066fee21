/*
 * Loads the channel list and then each channel's home content, reporting every step to the Output
 * given through setOutput. execute runs refreshContent and only afterwards calls onLoading. If
 * fetching the list fails, onLoading is skipped and onError is sent instead. A failure for a
 * single channel is reported for that channel, and the loop moves on to the next one.
 */
package dk.torberel.app.domain.interactors.channel

import app.presentation.common.toViewError
import delegates.propertyDelegate
import dk.torberel.app.domain.repositories.ChannelRepository
import dk.torberel.app.presentation.base.BusyView
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetChannelHomeContentInteractorImpl internal constructor(
    executor: Executor,
    private val channelsRepository: ChannelRepository,
    private val viewController: BusyView
) : BaseInteractor(executor), GetChannelHomeContentInteractor {
    
    private var output: GetChannelHomeContentInteractor.Output? = null
    private var input: GetChannelHomeContentInteractor.Input? = null
    
    override fun setInput(input: GetChannelHomeContentInteractor.Input) {
        this.input = input
    }
    
    override fun setOutput(output: GetChannelHomeContentInteractor.Output) {
        this.output = output
    }
    
    override suspend fun execute() {
        try {
            refreshContent()
            output?.onLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
            output?.onError(e.toViewError())
        }
    }
    
    private suspend fun refreshContent() {
        val channels = channelsRepository.getChannels(false)
        output?.onChannels(channels)
        channels?.forEach { channel ->
            try {
                // This return leaves refreshContent itself, not just the lambda. Once the output
                // reports isCached() as false, the remaining channels are skipped and execute goes
                // on to onLoading. A null output yields null here, which does not stop the loop.
                if (output?.isCached() == false) {
                    viewController.setRefreshing(true)
                    return
                }
                
                val pinnedOnly: Boolean = input?.pinnedOnly ?: false
                val cached: Boolean = input?.cached ?: false
                
                // With pinnedOnly set, a channel whose supportPinned or pinned is false or null is
                // passed on without fetching content. For example, supportPinned true with pinned
                // null still takes this branch.
                if (pinnedOnly && (channel.supportPinned != true || channel.pinned != true)) {
                    output?.onChannel(channel)
                } else {
                    val content = channelsRepository.getHomeContent(channel.id.toLong(), cached)
                    output?.onChannelContent(channel, content)
                }
                
            } catch (e: Throwable) {
                e.printStackTrace()
                if (e is NoSuchElementException) {
                    output?.onChannel(channel)
                } else {
                    output?.onChannelUpdated(channel)
                }
            }
        }
    }
    
}
