/*
 * View contract receiving fetched logs; showError, used by the presenter, comes from MessageView.
 */
package dk.torberel.app.presentation.ui.activitylog.component

import dk.torberel.app.network.ngdp.models.ActivityLog
import dk.torberel.app.presentation.base.MessageView

interface NgdpActivityLogView : MessageView {
    fun showActivityLogs(value: List<ActivityLog>)
}
