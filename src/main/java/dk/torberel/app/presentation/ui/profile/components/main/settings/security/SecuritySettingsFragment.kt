/*
 * Shows the security settings screen with a biometric switch, driven by an injected presenter that
 * calls back through SecuritySettingsView. Once the view exists the fragment attaches itself to
 * the presenter, which then pushes the switch state and whether biometrics are in use by another
 * user. A tap on the switch starts EnableBiometricActivity, opens a drawer, or asks the presenter
 * to disable biometrics, depending on AppConfig and the in-use flag. When another user holds
 * biometrics, a drawer opens with a request code, and a RESULT_OK reply starts the enable
 * activity.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerContainerFragment
import dk.torberel.app.presentation.ui.profile.components.drawer.EnableFingerprintFragment
import dk.torberel.app.presentation.ui.profile.components.drawer.FingerprintInUseFragment
import javax.inject.Inject
import app.viewbinding.viewBinding

class SecuritySettingsFragment : SecuritySettingsHiltBase(), SecuritySettingsView {
    /*
     * Properties
     */
    private val binding by viewBinding(SecuritySettingsBinder)

    @Inject
    lateinit var presenter: SecuritySettingsPresenter

    @Inject
    lateinit var appConfig: AppConfig

    /*
     * SecuritySettingsView
     */
    override fun showBiometricEnabled(isEnabled: Boolean, lastProviderId: String?) {
        binding.switchSecurityBiometric?.isChecked = isEnabled

        // Acts only while the button is pressed, so setting isChecked from code outside a touch,
        // such as the line above, triggers nothing.
        binding.switchSecurityBiometric?.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(compoundButton.isPressed) {

                if(inUseByOtherUser) {
                    onSwitchTurnedOff()
                } else {
                    handleSwitchChanged(isChecked)
                }
            }
        }
    }

    /**
     * False until the presenter calls setInUseByOtherUser; read on every switch tap.
     */
    private var inUseByOtherUser = false

    override fun setInUseByOtherUser(isInUseByOtherUser: Boolean) {
        this.inUseByOtherUser = isInUseByOtherUser
    }

    /**
     * With the activity config, turning on starts the enable activity and turning off disables
     * directly. Otherwise turning on opens DrawerContainerFragment if biometrics are already
     * enabled, else EnableFingerprintFragment, and turning off disables only if currently enabled.
     */
    private fun handleSwitchChanged(isChecked: Boolean) {

        if (appConfig.useEnableBiometricActivity())
        {
            if (isChecked) {
                startActivity(Intent(requireContext(), EnableBiometricActivity::class.java))
            } else {
                presenter.setBiometricEnabled(false)
            }
        }
        else
        {
            if (isChecked)
                baseActivity?.openComponentDrawer(if (presenter.isBiometricEnabled()) DrawerContainerFragment::class.java else EnableFingerprintFragment::class.java)
            else {
                if (presenter.isBiometricEnabled()) {
                    presenter.setBiometricEnabled(false)
                }
            }
        }
    }

    /**
     * If the user just turned the switch on while another user holds biometrics, it opens the
     * in-use drawer and flips the switch back off; if they turned it off, it disables.
     */
    private fun onSwitchTurnedOff() {
        if (binding.switchSecurityBiometric?.isChecked == true) {
            openComponentDrawer(FingerprintInUseFragment::class.java, requestCode = REQUEST_CODE_FINGERPRINT_IN_USE)
            binding.switchSecurityBiometric?.isChecked = !binding.switchSecurityBiometric.isChecked
        }
        else {
            presenter.setBiometricEnabled(false)
        }
    }

    /**
     * Only a RESULT_OK for the in-use drawer's request code starts the enable activity; any other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == REQUEST_CODE_FINGERPRINT_IN_USE) {
            if(resultCode == RESULT_OK) {
                startActivity(Intent(requireContext(), EnableBiometricActivity::class.java))
            }
        }
    }

    /*
     * Lifecycle
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_settings, menu)
        baseActivity?.toolbar?.setTitle(Translation.profile.security)

        // Hides every item now in the activity toolbar's menu, so none shows on this screen.
        baseActivity?.toolbar?.menu?.let {
            for (i in 0 until it.size()) {
                it.getItem(i).isVisible = false
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_settings_security, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else ->    // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)

        }
    }

    /*
     * View creation
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        this.setHasOptionsMenu(true)
    }

    companion object {
        /**
         * The request code the in-use drawer is opened with and onActivityResult checks for.
         */
        internal const val REQUEST_CODE_FINGERPRINT_IN_USE = 0x3D0F
    }
}
