/*
 * Declares what the folder user-selection presenter can push to its screen.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.selectuser

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.User

/** The user selection screen that FolderSelectUserComponentPresenter drives. */
interface FolderSelectUserView {
    fun setCurrentUser(user: User?)
    /**
     * SelectUserFragment hides its whole view while loading is true.
     */
    fun setLoading(loading: Boolean)
    fun showError(error: ViewError)
    fun showSharedUsers(sharedUsers: List<SealedSharedUser>)
}
