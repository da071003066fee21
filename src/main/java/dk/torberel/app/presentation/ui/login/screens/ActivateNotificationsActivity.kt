/*
 * Asks the user to turn on push notifications and reports the choice to the presenter through
 * setNotificationsEnabled. The action button runs the permission request, or enables directly on
 * older Android. The subtitle text acts as the skip choice. The presenter answers through the
 * ActivateNotificationsView callbacks: setLoading locks the button, showPushNotificationError
 * offers retry or leaving, and openMainScreen or closeScreen ends the screen. The binding must
 * exist before the presenter is attached, because these callbacks write to it.
 */
package dk.torberel.app.presentation.ui.login.screens

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.ButtonStatusBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.login.components.ActivateNotificationsView
import dk.torberel.app.presentation.ui.login.components.LoginComponent
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import javax.inject.Inject

class ActivateNotificationsActivity: ActivateNotificationsActivityBase(), ActivateNotificationsView
{
    @Inject
    lateinit var presenter: LoginComponent

    private lateinit var binding: ButtonStatusBinding

    companion object

    // Registered as a field initializer so it exists before the activity starts, as AndroidX
    // requires; the callback forwards the granted flag unchanged.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    // The notification permission only has to be requested at runtime from Android 13 on
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Before Android 13 there is no runtime grant to ask for, so the choice counts as
            // enabled.
            presenter.setNotificationsEnabled(true)
        }
    }

    private fun onActivateClicked(view: View) {
        requestNotificationPermission()
    }

    private fun onSkipClicked(view: View) {
        // Skipping reports false, the same path a denied permission takes.
        presenter.setNotificationsEnabled(false)
    }

    private fun onPermissionResult(granted: Boolean) {
        presenter.setNotificationsEnabled(granted)
    }

    // goToMainWhenDone picks how OK leaves the screen, while retry hands control back to the
    // presenter.
    override fun showPushNotificationError(goToMainWhenDone: Boolean) {
        MaterialAlertDialogBuilder(this)
            .setTitle(Translation.notificationPermissions.activatePushErrorMsgTitle)
            .setMessage(Translation.notificationPermissions.activatePushErrorMsgText)
            .setPositiveButton(Translation.defaultSection.ok){ _, _ ->
                if(goToMainWhenDone)
                {
                    openMainScreen()
                }
                else
                {
                    closeScreen()
                }
            }
            .setNegativeButton(Translation.defaultSection.retry){ _, _ ->
                presenter.retryActivation()
            }
            .show()
    }

    override fun setLoading(isLoading: Boolean) {
        // The button is disabled while loading so a second request cannot start mid-activation.
        binding.actionButton.isEnabled = !isLoading
        binding.activateNotificationsLoaderPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.onViewCreated(this)

        // The true default only applies when there are no extras at all, because Bundle.getBoolean
        // returns false for a missing key. With no extras the result is true; with extras but no
        // "goToMain" it is false.
        val goToMain = intent.extras?.getBoolean("goToMain") ?: true
        presenter.start(goToMain)

        binding.actionButton.setOnClickListener {
            onActivateClicked(it)
        }

        binding.subtitleText.setOnClickListener {
            onSkipClicked(it)
        }
    }

    override fun openMainScreen() {
        startActivity(MainActivity.createIntent(this, MainSection.Home))
        // The screen is finished after opening main so back does not return here.
        finishAfterTransition()
    }

    override fun closeScreen() {
        // The caller gets RESULT_OK whichever way the flow ended.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
