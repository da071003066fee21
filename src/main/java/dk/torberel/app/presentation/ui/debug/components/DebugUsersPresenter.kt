/*
 * The calls the users fragment makes: makeList asks for the user list, and selectUser applies a
 * chosen login state.
 */
package dk.torberel.app.presentation.ui.debug.components

import dk.torberel.app.domain.models.login.LoginState
import dk.taltaren.arch.presentation.base.BaseView

interface DebugUsersPresenter : BaseView<DebugUsersView> {
    fun makeList()
    fun selectUser(ls: LoginState)
}
