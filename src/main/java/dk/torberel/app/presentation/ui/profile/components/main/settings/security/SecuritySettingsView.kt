/*
 * Callbacks the security presenter uses to push the biometric switch state and whether another
 * user holds biometrics.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security

import dk.torberel.app.presentation.base.MessageView

public interface SecuritySettingsView : MessageView {
    public fun setInUseByOtherUser(isInUseByOtherUser: Boolean): Unit

    public fun showBiometricEnabled(isEnabled: Boolean, lastProviderId: String?): Unit
}
