package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType

/**
 * Saves the user's e-mail, SMS and push notification settings: the [NotificationSettingsInteractor]
 * that the settings screen sets up, keeping its input and listener for the run.
 */
interface UpdateUserNotificationSettingsInteractor : NotificationSettingsInteractor
{
    data class Input(val settings: NotificationSettings, val type: NotificationType)

    interface Output : NotificationSettingsInteractor.NotificationSettingsView

    var output: Output?
    var input: Input?

    override fun setView(view: NotificationSettingsInteractor.NotificationSettingsView)
    {
        output = object : Output, NotificationSettingsInteractor.NotificationSettingsView by view {}
    }

    override fun saveSettings(inp: NotificationSettingsInteractor.Input)
    {
        input = Input(inp.data, inp.type)
    }
}
