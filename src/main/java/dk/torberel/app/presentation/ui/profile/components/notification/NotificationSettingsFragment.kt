/*
 * Shows three notification switches and sends each change to the presenter, together with the
 * channel type that changed. The presenter drives the screen through NotificationSettingsView.
 * showSettings fills in the switches and only then attaches their listeners, so loading the values
 * the first time sends nothing. Each change re-reads all three switches and sends them as one
 * NotificationSettings. On Android 13 and later the push switch depends on the permission check:
 * without permission the switch is forced off and the app's notification settings screen is
 * opened, and ignoreCheckEvents keeps that forced change out of the push handler.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import app.viewbinding.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentNotificationsSettingsBinding
import dk.torberel.app.domain.managers.ReadinessCheck
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType

class NotificationSettingsFragment : BaseNotificationComponentFragment(R.layout.fragment_notifications_settings), NotificationSettingsView
{
    // Must be assigned before onViewCreated, which passes this fragment to it; reading it earlier
    // throws UninitializedPropertyAccessException.
    @Suppress("JoinDeclarationAndAssignment")
    lateinit var presenter : NotificationSettingsContract

    // Decides whether push may show as on; it is read both when settings are shown and when the
    // push switch changes.
    lateinit var permissionChecker: ReadinessCheck

    // True only while the code itself unchecks the push switch, so the listener ignores that
    // change.
    private var ignoreCheckEvents = false

    private val binding : FragmentNotificationsSettingsBinding by viewBinding(FragmentNotificationsSettingsBinding::bind)

    // Example: on Android 13 without permission, any change to the push switch opens the system
    // screen, forces the switch off and sends nothing; on Android 12 the check is skipped and a
    // PUSH update is sent.
    private fun onPushSwitchChanged()
    {
        // On Android 13 or newer, notifications need permission:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // If no permission, open the app's notification settings and set to off
            if (!permissionChecker.isReady()) {
                openAppNotificationSettings()
                // Setting isChecked can fire the listener again; the flag around it stops that
                // change from re-entering this method or saving.
                ignoreCheckEvents = true
                binding.thirdSwitch.isChecked = false
                ignoreCheckEvents = false
                return
            }
        }

        saveSettings(NotificationType.PUSH)
    }

    private fun openAppNotificationSettings()
    {
        // Does nothing below Android 13, which matches the check made by its only caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        ignoreCheckEvents = false
        // FLAG_ACTIVITY_NEW_TASK opens the system settings in a task of its own, and the package
        // extra points it at this app's page.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(intent)
    }

    private fun bindSwitchListeners()
    {
        // The first and second switches save on every change. The third goes through the
        // permission path, unless the code itself is flipping it.
        binding.firstSwitch?.setOnCheckedChangeListener {  _: CompoundButton, _: Boolean ->
            saveSettings(NotificationType.EMAIL)
        }
        binding.secondSwitch?.setOnCheckedChangeListener {  _: CompoundButton, _: Boolean ->
            saveSettings(NotificationType.SMS)
        }
        binding.thirdSwitch?.setOnCheckedChangeListener {  _: CompoundButton, _: Boolean ->
            if(!ignoreCheckEvents) {
                onPushSwitchChanged()
            }
        }
    }

    // Sends all three states, not just the changed one, passing them in first, second, third
    // switch order; type only names the switch that moved. If any switch is null in the binding,
    // nothing is sent.
    private fun saveSettings(type: NotificationType)
    {
        val siblingOn = binding.firstSwitch?.isChecked ?: return
        val mailOn = binding.secondSwitch?.isChecked ?: return
        val pushOn = binding.thirdSwitch?.isChecked ?: return

        presenter.updateSettings(NotificationSettings(siblingOn, mailOn, pushOn), type)
    }

    /* --- NotificationSettingsView ------------------------------------------------------------------------------------ */
    override fun showGetSettingsError()
    {
        // No dialog when context is null. The dialog cannot be cancelled, so its one button, which
        // goes back, is the only way out.
        val builder = MaterialAlertDialogBuilder(context ?: return)
        builder.setTitle(Translation.notificationSettings.errorGetUserSettingsDialogTitle)
        builder.setMessage(Translation.notificationSettings.errorGetUserSettingsDialogMsg)
        builder.setPositiveButton(Translation.defaultSection.ok) { _, _ ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun showUpdateSettingError()
    {
        // Same pattern as the load error: no context means no dialog, and the non-cancelable
        // dialog's button leaves the screen.
        val builder = MaterialAlertDialogBuilder(context ?: return)
        builder.setTitle(Translation.notificationSettings.errorUpdateSettingFailedTitle)
        builder.setMessage(Translation.notificationSettings.errorUpdateSettingFailedMsg)
        builder.setPositiveButton(Translation.defaultSection.back) { _, _ ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun showSettings(data: NotificationSettings)
    {
        binding.firstSwitch.isChecked = data.emailEnabled
        binding.secondSwitch.isChecked = data.smsEnabled

        // Only check the push switch if there is permission
        binding.thirdSwitch.isChecked = data.pushEnabled && permissionChecker.isReady()

        // Listeners are attached only after the values are set, so the first fill sends no save.
        // For example, pushEnabled true without permission shows push as off and saves nothing.
        bindSwitchListeners()
    }

    override fun setLoading(isLoading:Boolean)
    {
        // GONE also takes the loading view out of layout, unlike INVISIBLE.
        binding.notificationSettingsLoadingFl.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    override fun showAllDisabledDialog()
    {
        // This dialog is cancelable and its OK button only closes it, so the user stays on the
        // screen.
        val builder = MaterialAlertDialogBuilder(context ?: return)
        builder.setTitle(Translation.notificationSettings.allNotificationsDisabledDialogTitle)
        builder.setMessage(Translation.notificationSettings.allNotificationsDisabledDialogMsg)
        builder.setPositiveButton(Translation.defaultSection.ok) { _, _ ->
        }
        builder.create().show()
    }

    /* --- BaseFragment ------------------------------------------------------------------------------------------------- */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        inflater.inflate(R.menu.menu_notification_settings, menu)
        // The toolbar title is set each time the menu is created.
        getBaseActivity()?.getToolbar()?.title = Translation.notificationSettings.topbarTitle

        // Hides each item in the toolbar's menu, for example indices 0 to 2 when there are three
        // items. The items stay in the menu but are not visible.
        getBaseActivity()?.getToolbar()?.menu?.let {menu ->
            for(i in 0 until menu.size())
            {
                val item = menu.getItem(i)
                item.isVisible = false
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when(item.itemId)
        {
            // The Up arrow acts like Back. Returning true marks the click as handled, so the base
            // class never sees it.
            android.R.id.home ->
            {
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /* --- BaseFragment ------------------------------------------------------------------------------------------------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment to the presenter as its view, after the base setup above.
        presenter.onViewCreated(this)
        // Without this call, the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
    }
}
