/*
 * The receipts screen as its presenter sees it: a MessageView that is also handed the loaded
 * receipts.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.content

import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.presentation.base.MessageView

interface StoreboxContentView : MessageView {
    fun showReceipts(receipts: List<StoreboxReceiptItem>)
}
