/*
 * The contract through which the presenter hands the fragment the list of actions to render as
 * rows.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton

import dk.torberel.app.domain.models.message.ngdp.NgdpAction
import dk.torberel.app.presentation.base.MessageView

interface ActionButtonComponentView : MessageView {
    fun showActionButtons(data: List<NgdpAction>)
}
