/*
 * Actions the NGDP options screen sends: reload users, submit a typed user id, select a user.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions

import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.presentation.base.BaseView

interface NgdpOptionsPresenter : BaseView<NgdpOptionsView> {
    fun refresh()
    fun submitUserId(userId: String?)
    fun selectUser(user: User)

}
