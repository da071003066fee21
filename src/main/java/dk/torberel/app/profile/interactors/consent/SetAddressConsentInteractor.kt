/*
 * Declares a request to grant or withdraw address consent, whose result carries a success flag and
 * the consent value.
 */
package dk.torberel.app.profile.interactors.consent

import dk.taltaren.arch.domain.interactor.Interactor

interface SetAddressConsentInteractor : Interactor
{
    data class Input(
        val consent: Boolean
    )

    interface Output
    {
        fun onResult(success: Boolean, consent: Boolean?)
    }

    fun setInput(input: Input)
    fun setOutput(output: Output)
}
