/*
 * Declares the one action the notification center view can ask of its presenter.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import dk.taltaren.arch.presentation.base.BaseView

interface NotificationCenterContract : BaseView<NotificationCenterView>
{
    fun refresh()
}
