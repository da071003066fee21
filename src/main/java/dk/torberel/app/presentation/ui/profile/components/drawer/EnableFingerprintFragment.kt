package dk.torberel.app.presentation.ui.profile.components.drawer

import android.content.Intent
import android.os.Bundle
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity

/**
 * The security settings' biometric enable flow when it is opened as a drawer: it hands on to
 * EnableBiometricActivity, the flow that enables biometric login, and closes the drawer.
 */
open class EnableFingerprintFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(requireContext(), EnableBiometricActivity::class.java))
        finishActivity()
    }
}
