/*
 * Declares the contract for requesting a transaction id on a channel: set an Input and an Output,
 * run the interactor, and get the response or a view error back through Output.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.channel.sca.TransactionCredentials
import dk.torberel.app.domain.models.channel.sca.TransactionResponse
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetTransactionIdInteractor: Interactor {
    fun setOutput(output: Output)
    fun setInput(input: Input)

    /**
     * The implementation picks its request path by whether ticket is null; credentials and userId
     * are used only when it is.
     */
    data class Input(val channelId: String, val credentials: TransactionCredentials?, val ticket: String?, val data: String, val userId:Int?, val referenceId: String)

    interface Output {
        fun onResponse(data: TransactionResponse)
        fun onTransactionIdError(error: ViewError)
    }
}
