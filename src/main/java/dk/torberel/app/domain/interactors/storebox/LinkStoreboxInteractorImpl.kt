/*
 * Posts a link request built from the stored input through the api and reports the outcome on the
 * stored callback. execute builds the request map, sends it, and passes a successful body on as
 * the return code; any Throwable inside it, including a missing input or body, goes to onError
 * when an output is set.
 */
package dk.torberel.app.domain.interactors.storebox

import exceptions.NoArgsException
import app.presentation.common.toViewError
import delegates.nullable
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import logging.Logger

class LinkStoreboxInteractorImpl(
    executor: Executor,
    private val api: Api) : BaseInteractor(executor), LinkStoreboxInteractor {

    private var input : LinkStoreboxInteractor.Input? = null
    private var output: LinkStoreboxInteractor.LinkStoreboxCallback? = null

    override fun setInput(input: LinkStoreboxInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: LinkStoreboxInteractor.LinkStoreboxCallback) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            val currentInput = input ?: throw NoArgsException("no args")

            val json = mutableMapOf<String, String>().apply {
                put("email", currentInput.email)
                // A blank mobile is left out of the map, so only email is sent.
                if (!currentInput.mobile.isBlank())
                    put("mobile", currentInput.mobile)
            }

            val response = api.postLinkStorebox(json)

            if (response.isSuccessful) {
                var string = response.body()?.toString() ?: throw NoArgsException("no args")
                // A wrapped body loses its first four characters and its last one
                if(string.startsWith("{")) {
                    // For a 10-character body starting with a brace, the characters at positions 4
                    // through 8 remain, five in all.
                    string = string.substring(4, string.length-1)
                }
                Logger.d("body : "+string)
                output?.onLinkResult(true, string)
            } else
                output?.onLinkResult(false, null)


        } catch (t: Throwable) {
            output?.onError(t.toViewError())
        }
    }
}
