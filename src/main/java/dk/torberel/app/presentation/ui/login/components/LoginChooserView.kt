package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.presentation.base.MessageView

/** The e-mail / CPR sign-in form's screen. */
interface LoginChooserView : MessageView {
    fun setLoading(isLoading: Boolean)
    fun openMainScreen()
}
