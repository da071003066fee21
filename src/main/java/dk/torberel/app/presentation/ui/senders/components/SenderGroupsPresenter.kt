/*
 * Presenter contract for the groups screen; it takes the sender whose groups the view should show.
 */
package dk.torberel.app.presentation.ui.senders.components

import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BaseView

interface SenderGroupsPresenter : BaseView<SenderGroupsView> {

    fun setSender(sender: Sender)
}
