/*
 * Presenter contract for the security screen: reads and changes whether biometrics are enabled,
 * bound to a SecuritySettingsView.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security

import dk.taltaren.arch.presentation.base.BaseView

public interface SecuritySettingsPresenter : BaseView<SecuritySettingsView> {
    public fun isBiometricEnabled(): Boolean

    public fun setBiometricEnabled(enable: Boolean): Unit
}
