/*
 * Clears the view's loading flag first, then asks the view to show signup.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class ShowSignupCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.setLoading(false)
        view.showSignup()
    }
}
