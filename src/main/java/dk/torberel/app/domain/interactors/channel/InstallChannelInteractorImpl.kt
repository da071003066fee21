/*
 * Asks the API to install a channel and reports success or a view error to the output set
 * beforehand. A missing input, an unsuccessful response and any thrown error all go to onError.
 */
package dk.torberel.app.domain.interactors.channel

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import exceptions.NoArgsException

class InstallChannelInteractorImpl(executor: Executor,
                                   private val api: Api) :
    BaseInteractor(executor), InstallChannelInteractor {

    private var input: InstallChannelInteractor.Input? = null
    private var output: InstallChannelInteractor.Output? = null

    override fun setOutput(output: InstallChannelInteractor.Output) {
        this.output = output
    }

    override fun setInput(input: InstallChannelInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        try {
            // The thrown NoArgsException is caught below, so a missing input still reaches
            // onError.
            val input = input ?: throw NoArgsException("bad args")
            val response = api.installChannel(input.channelId)
            if(response.isSuccessful){
                output?.onSuccess()
            }
            else{
                // An unsuccessful response gives a default ViewError that carries nothing from the
                // response.
                output?.onError(ViewError())
            }
        }
        catch (e:Throwable){
            output?.onError(e.toViewError())
        }
    }
}
