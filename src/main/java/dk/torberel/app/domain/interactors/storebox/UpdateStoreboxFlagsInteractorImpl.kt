/*
 * Sends a channel-flags update to the Api using the input from setInput and reports to the Output
 * from setCallback.
 */
package dk.torberel.app.domain.interactors.storebox

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class UpdateStoreboxFlagsInteractorImpl constructor(
    executor: Executor,
    private val api: Api,
) : BaseInteractor(executor), UpdateStoreboxFlagsInteractor {

    private var input: UpdateStoreboxFlagsInteractor.Input? = null
    private var output: UpdateStoreboxFlagsInteractor.Output? by PropertyDelegates.nullableValue()

    override fun setCallback(callback: UpdateStoreboxFlagsInteractor.Output) {
        output = callback
    }

    override fun setInput(input: UpdateStoreboxFlagsInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {

            try {
                // With no input set, execute returns without calling the Api or any callback.
                val input = input ?: return
                api.updateChannelFlags(input.channelId, input.flags)
                // onSuccess fires only once updateChannelFlags returns without throwing.
                output?.onSuccess()
            } catch (e: Throwable) {
                // Every throwable is turned into a ViewError for onError; nothing is logged here.
                output?.onError(e.toViewError())
            }

    }
}
