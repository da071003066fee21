/*
 * Presenter contract for the activity log screen, adding a refresh request.
 */
package dk.torberel.app.presentation.ui.activitylog.component

import dk.taltaren.arch.presentation.base.BaseView

interface ActivityLogPresenter : BaseView<NgdpActivityLogView> {
    fun refresh()
}
