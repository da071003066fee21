/*
 * Presenter actions the new-user screen calls: startup, the provider lookup and email login.
 */
package dk.torberel.app.presentation.ui.login.components.loginwelcome

import dk.taltaren.arch.presentation.base.BaseView

interface NewUserPresenterContract : BaseView<NewUserView>
{
    fun fetchLoginMethod()
    fun loginWithEmail()
    fun startup()
}
