/*
 * Lets the settings view hand its presenter the full set of switch states, together with the type
 * of the switch that changed.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType
import dk.taltaren.arch.presentation.base.BaseView

interface NotificationSettingsContract : BaseView<NotificationSettingsView>
{
    fun updateSettings(data: NotificationSettings, type: NotificationType)
}
