/*
 * The presenter for the login form, bound to a LoginView, which takes the entered details and
 * password and can reset the form.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.taltaren.arch.presentation.base.BaseView

interface LoginPresenter : BaseView<LoginView> {
    fun submitCredentials(email: String, name: String)

    fun submitPassword(password: String)
    fun resetForm()

}
