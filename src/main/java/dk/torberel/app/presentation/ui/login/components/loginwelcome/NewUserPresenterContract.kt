package dk.torberel.app.presentation.ui.login.components.loginwelcome

import dk.taltaren.arch.presentation.base.BaseView as a_2

interface NewUserPresenterContract : a_2<NewUserView>
{
    /**
     * Looks up the login method and starts that provider's login.
     */
    fun fetchLoginMethod()
    fun loginWithEmail()
    fun startup()
}
