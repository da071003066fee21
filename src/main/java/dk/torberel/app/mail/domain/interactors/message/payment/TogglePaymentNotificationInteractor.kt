/*
 * Contract for switching a message's payment notifications on or off, with the message identified
 * by folder and message id.
 */
package dk.torberel.app.mail.domain.interactors.message.payment

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface TogglePaymentNotificationInteractor : Interactor
{
    data class Input(
        val folderId: String,
        val messageId: String,
        val on: Boolean
    )

    interface Output
    {
        // newValue echoes the requested state.
        fun onToggled(newValue: Boolean)
        fun onError(viewError: ViewError)
    }
}
