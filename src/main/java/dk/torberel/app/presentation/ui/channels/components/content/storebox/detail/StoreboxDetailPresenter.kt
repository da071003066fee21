/*
 * Declares the operations a receipt detail screen can request: delete the message, download an
 * attachment by receipt id, save a document, move to a folder.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail

import dk.torberel.app.domain.models.folder.Folder
import dk.taltaren.arch.presentation.base.BaseView

interface StoreboxDetailPresenter: BaseView<StoreboxDetailView> {
    fun deleteMessage()
    fun downloadAttachment(receiptId: String)
    fun saveDocument(asMail: Boolean)
    fun moveToFolder(dstFolder: Folder)
}
