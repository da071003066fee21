/*
 * Presenter side of the mail list screen, which receives the folder or sender whose name becomes
 * the title.
 */
package dk.torberel.app.presentation.ui.mail.screens.list

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BaseView

interface MailListContract : BaseView<MailListView>
{
    fun setupFolder(folder: Folder)
    fun setupSender(sender: Sender)
}
