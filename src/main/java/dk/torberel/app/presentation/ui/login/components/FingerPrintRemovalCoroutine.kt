/*
 * Only calls removeFingerPrint on the login view and leaves loading unchanged.
 */
package dk.torberel.app.presentation.ui.login.components

internal fun LoginComponentView.fingerPrintRemovalCoroutine() {
    this.removeFingerPrint()
}
