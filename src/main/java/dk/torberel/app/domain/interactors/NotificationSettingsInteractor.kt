/*
 * Contract for saving notification settings of a given NotificationType; a view set via setView
 * receives onSuccess, or onError, which carries no error detail.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType
import dk.taltaren.arch.domain.interactor.Interactor

interface NotificationSettingsInteractor : Interactor
{
    data class Input(val data: NotificationSettings, val type: NotificationType)

    interface NotificationSettingsView
    {
        fun onSuccess()
        fun onError()
    }

    fun setView(view: NotificationSettingsView)
    fun saveSettings(inp: Input)
}
