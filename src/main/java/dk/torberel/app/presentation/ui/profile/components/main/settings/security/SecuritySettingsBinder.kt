/*
 * Wraps the generated bind call for the security settings layout as a function object, so it can
 * be passed to the viewBinding delegate.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security

import android.view.View
import app.ui.binding.FragmentProfileSettingsSecurityBinding

internal object SecuritySettingsBinder : Function1<View, FragmentProfileSettingsSecurityBinding> {
    public override fun invoke(view: View): FragmentProfileSettingsSecurityBinding {
        return FragmentProfileSettingsSecurityBinding.bind(view)
    }
}
