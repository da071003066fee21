/*
 * Declares the error, loading and next-step display operations a signup password screen provides,
 * on top of MessageView.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password

import dk.torberel.app.presentation.base.MessageView

interface SignupPasswordView : MessageView {
    fun showError()
    fun setLoading(isLoading: Boolean)
    fun showNextStep()
    fun showPasswordError()
}
