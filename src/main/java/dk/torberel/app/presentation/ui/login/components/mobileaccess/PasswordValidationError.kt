/*
 * Names the two ways a new password can fail validation.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

enum class PasswordValidationError {
    Mismatch, Weak
}
