package dk.torberel.app.presentation.ui.senders.components.register

import dk.torberel.app.domain.models.sender.SenderGroup
import dk.taltaren.arch.presentation.base.BaseView

/**
 * Registers or unregisters the user with one group of a sender, with the alias values typed in.
 */
interface RegisterPresenter : BaseView<RegisterView> {
    fun register(senderId: Long, senderGroup: SenderGroup)

    fun unregister(senderId: Long, senderGroup: SenderGroup)
}
