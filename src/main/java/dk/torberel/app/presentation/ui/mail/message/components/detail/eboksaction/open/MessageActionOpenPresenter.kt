/*
 * Declares the presenter contract, through which the view passes a chosen action to be resolved
 * and opened.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open

import dk.torberel.app.domain.models.message.Action
import dk.taltaren.arch.presentation.base.BaseView

interface MessageActionOpenPresenter : BaseView<MessageActionOpenView>
{
    fun handleAction(action: Action)
}
