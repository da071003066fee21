/*
 * Declares an interactor contract with a listener setter and empty input and output types.
 */
package dk.torberel.app.profile.interactors

import dk.taltaren.arch.domain.interactor.Interactor

interface PlaceholderInteractor : Interactor
{
    fun setListener(listener: PlaceholderOutput)
    class PlaceholderInput
    interface PlaceholderOutput
}
