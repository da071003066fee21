package dk.torberel.app.presentation.ui.mail.folder.components.selectuser

import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.taltaren.arch.presentation.base.BaseView

/** Loads the mailboxes shared with the user and makes the picked one the one shown. */
interface FolderSelectUserPresenter : BaseView<FolderSelectUserView> {
    fun loadSharedUsers()
    fun selectUser(sharedUser: SealedSharedUser?)
}
