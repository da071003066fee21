/*
 * Declares what the receipt detail screen must render on top of MessageView: a receipt, a file by
 * nullable name, loading state, a saved file, and an error.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail

import dk.torberel.app.domain.models.channel.storebox.StoreboxReceipt
import dk.torberel.app.presentation.base.MessageView

interface StoreboxDetailView : MessageView {
    fun showMessage(receipt: StoreboxReceipt)
    fun showFile(filename: String?)
    fun setLoading(isLoading: Boolean)
    fun showSavedFile(filename: String)
    fun showError()
}
