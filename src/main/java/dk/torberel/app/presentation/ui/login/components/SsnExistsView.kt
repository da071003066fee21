/*
 * A login view that is told whether the ssn already exists.
 */
package dk.torberel.app.presentation.ui.login.components

interface SsnExistsView : LoginView {
    fun showSsnExists(ssnExisits: Boolean)
}
