/*
 * Defines the contract for registering terms-of-use consent: callers set Input and Output, then
 * execute reports success, campaign id and a flag.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.taltaren.arch.domain.interactor.Interactor

interface RegisterTermsOfUseInteractor : Interactor
{
    data class Input(val register: Boolean, val campaingId: String?)
    fun setInput(input: Input)

    interface Output
    {
        fun onResult(success: Boolean, campaingId: String?, skip: Boolean)
    }

    fun setOutput(output: Output)
}
