/*
 * Describes the load result for one sharing user: an error carrying a ViewError, still loading, or
 * loaded folders with a hasMoreFolders flag. Every state carries the user, which the list uses to
 * key its rows.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.SealedSharedUser

sealed class SharedFolderState(open val user: SealedSharedUser) {

    class ErrorState(user: SealedSharedUser, val viewError: ViewError) : SharedFolderState(user)
    class LoadingState(user: SealedSharedUser) : SharedFolderState(user)
    data class Success(override val user : SealedSharedUser,
                       val folders: List<Folder>,
                       val hasMoreFolders: Boolean = false):SharedFolderState(user)
}
