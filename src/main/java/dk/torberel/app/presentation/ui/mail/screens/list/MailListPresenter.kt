/*
 * Turns the chosen folder or sender into a title for the attached view, passing each call through
 * runWithView.
 */
package dk.torberel.app.presentation.ui.mail.screens.list

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MailListPresenter: BasePresenterImpl<MailListView>(), MailListContract
{
    override fun setupFolder(folder: Folder)
    {
        runWithView {
            // A folder without a name is titled "Unknown".
            it.showTitle(folder.name ?: "Unknown")
        }
    }

    override fun setupSender(sender: Sender)
    {
        runWithView {
            it.showTitle(sender.senderName)
        }
    }
}
