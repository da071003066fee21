/*
 * Module-internal extension that passes fingerprint removal to the view's clearFingerprint.
 */
package dk.torberel.app.presentation.ui.login.components

internal fun LoginComponentView.fingerprintRemoval() {
        clearFingerprint()
    }
