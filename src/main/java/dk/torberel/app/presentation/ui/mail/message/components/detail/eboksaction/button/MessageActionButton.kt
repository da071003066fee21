/*
 * Declares the presenter contract for one message action button, attached to its view and
 * receiving each confirmed action.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button

import dk.torberel.app.domain.models.message.Action
import dk.taltaren.arch.presentation.base.BaseView

interface MessageActionButton : BaseView<MessageActionButtonView>
{
    fun handleAction(action: Action)
}
