/*
 * The one call the receipts screen makes to its presenter, beside the attach step from BaseView.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.content

import dk.taltaren.arch.presentation.base.BaseView

/** The Storebox channel's receipts. */
interface StoreboxContentPresenter : BaseView<StoreboxContentView> {
    fun loadReceipts()
}
