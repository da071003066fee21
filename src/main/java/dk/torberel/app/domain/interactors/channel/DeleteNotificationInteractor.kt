/*
 * Declares the contract for deleting one notification by its id: callers set an Input, then
 * results come back through Output.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteNotificationInteractor : Interactor
{
    fun setInput(input: Input)

    data class Input(val notificationId: String)

    interface Output
    {
        fun onDeleted(success: Boolean)
        fun onError(error: ViewError)
    }
}
