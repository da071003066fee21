/*
 * Declares an interactor that reports through its output whether this is the app's first open.
 */
package dk.torberel.app.keychain.interactors.user

import dk.taltaren.arch.domain.interactor.Interactor

interface FirstOpenInteractor : Interactor
{
    fun setOutput(output: Output)

    interface Output
    {
        fun onFirstOpenChecked(firstOpen: Boolean)
    }
}
