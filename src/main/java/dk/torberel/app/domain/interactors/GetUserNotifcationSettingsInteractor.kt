/*
 * Contract for loading the user's notification settings: set an Output first, and results then
 * arrive through onSettingsLoaded or onError.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.taltaren.arch.domain.interactor.Interactor

interface GetUserNotifcationSettingsInteractor : Interactor {
    fun setOutput(output: Output)
    interface Output {
        fun onSettingsLoaded(data : NotificationSettings)
        fun onError(error : ViewError)
    }
}
