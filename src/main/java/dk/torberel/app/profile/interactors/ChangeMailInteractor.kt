/*
 * Contract for changing a mail address: callers supply a listener and an input mail, and hear back
 * via onSuccess or onError.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface ChangeMailInteractor : Interactor
{
    fun setListener(listener: ChangeMailOutput)
    fun setInput(input: Input)
    data class Input(val mail: String)
    interface ChangeMailOutput
    {
        fun onSuccess()
        fun onError(error: ViewError?)
    }
}
