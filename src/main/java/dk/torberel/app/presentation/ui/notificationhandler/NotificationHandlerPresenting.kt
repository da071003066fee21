/*
 * Presenter for the push screen: reads the tapped push's extras.
 */
package dk.torberel.app.presentation.ui.notificationhandler

import android.os.Bundle
import dk.taltaren.arch.presentation.base.BaseView

interface NotificationHandlerPresenting : BaseView<NotificationHandlerView> {
    fun checkForNotificationData(notificationData: Bundle?)
}
