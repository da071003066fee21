/*
 * Contract for an interactor given two consent flags and a campaign id, which reports a single
 * success flag to a separately set Output.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.taltaren.arch.domain.interactor.Interactor

interface RegisterCprAddressInteractor : Interactor {

    data class Input(
        val registerCpr: Boolean,
        val registerAddress: Boolean,
        val campaingId: String
    )

    interface Output {
        fun onResult(success: Boolean)
    }

    fun setInput(input: Input)

    fun setOutput(output: Output)
}
