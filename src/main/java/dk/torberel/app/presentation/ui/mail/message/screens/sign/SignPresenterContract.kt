/*
 * Adds present, which the activity calls with the message from its intent, to the BaseView
 * contract typed to SignView.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.sign

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface SignPresenterContract : BaseView<SignView> {
    fun present(msg: Message)
}
