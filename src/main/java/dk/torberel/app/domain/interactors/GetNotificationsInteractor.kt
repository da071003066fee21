/*
 * Contract for loading notifications: callers set an Output before running it, and results arrive
 * through onNotificationsLoaded or onError.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.taltaren.arch.domain.interactor.Interactor

interface GetNotificationsInteractor : Interactor {
    fun setOutput(output: Output)
    interface Output {
        fun onNotificationsLoaded(data : List<NotificationOverviewItem>)
        fun onError(error : ViewError)
    }
}
