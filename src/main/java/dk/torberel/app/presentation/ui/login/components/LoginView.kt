package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.presentation.base.MessageView

/**
 * The screen that LoginPresenter reports to in the signup steps. The name-and-mail step shows its
 * progress under showProgress, the password step under setLoading: each screen overrides the one it
 * has, and showProgress reaches a screen that has only setLoading.
 */
interface LoginView : MessageView {
    fun showProgress(show: Boolean) = setLoading(show)

    fun setLoading(show: Boolean) {}
}
