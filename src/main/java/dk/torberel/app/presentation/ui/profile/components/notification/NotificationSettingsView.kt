/*
 * Calls the settings presenter makes on its screen: two error dialogs, filling in the switches, a
 * loading toggle and a notice that all notifications are off.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.presentation.base.MessageView

interface NotificationSettingsView : MessageView
{
    fun showGetSettingsError()
    fun showUpdateSettingError()
    fun showSettings(data: NotificationSettings)
    fun setLoading(isLoading:Boolean)
    fun showAllDisabledDialog()
}
