package dk.torberel.app.presentation.ui.login.components.verification

/** Records whether the signed-in profile passed the configured verification. */
interface VerificationComponent {
    fun updateVerificationState(verified: Boolean)
}
