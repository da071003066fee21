/*
 * Contract for verifying contact details or requesting a new pin. Input and Output are set before
 * execution, and the outcome arrives through the Output callback.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface VerifyNgdpContactInteractor : Interactor {
    fun setOutput(output: Output?)
    fun setInput(input: Input?)

    data class Input(
        val mailboxId: String,
        val accessId: String,
        val subscriptionId: String,
        val pin: String?,
        val renewPin: Boolean
    )

    interface Output {
        fun onVerificationResult(success: Boolean, renewPin: Boolean)
    }
}
