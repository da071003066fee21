/*
 * View contract: messaging from MessageView plus a notification that the email was verified.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.torberel.app.presentation.base.MessageView

interface EmailVerificationView : MessageView {
    fun onEmailVerified()
}
