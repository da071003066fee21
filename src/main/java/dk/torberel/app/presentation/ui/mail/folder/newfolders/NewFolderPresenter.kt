/*
 * Declares what the folder activity asks of its presenter: storing messages to move, reacting to a
 * shared-user choice, and loading a folder list for a user, typed by BaseView over
 * NewFolderUiView.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface NewFolderPresenter: BaseView<NewFolderUiView>
{
    fun setMessagesToMove(messagesParam: List<Message>)
    fun selectSharedUser(sharedUser: SealedSharedUser?)
    fun loadFolders(folders: List<Folder>, userId: String?)
}
