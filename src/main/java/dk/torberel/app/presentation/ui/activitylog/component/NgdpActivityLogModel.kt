/*
 * Binds one activity log row, showing the date, event type and description text views and hiding
 * those whose value is null.
 */
package dk.torberel.app.presentation.ui.activitylog.component

import android.view.View
import databinding.ActivityLogItemBinding
import app.epoxy.ViewBindingEpoxyModel
import app.di.LayoutIds

data class NgdpActivityLogModel(
        val dateString: String? = null,
        val eventType: String? = null,
        val descriptions: String? = null
) : ViewBindingEpoxyModel<ActivityLogItemBinding>(LayoutIds.activity_log_item) {

    override fun ActivityLogItemBinding.bind() {
        // Visibility depends only on null checks, so GONE removes the view from layout instead of
        // leaving a blank gap.
        activityLogDateTv.visibility = if (dateString != null) View.VISIBLE else View.GONE
        activityLogTitleTv.visibility = if (eventType != null) View.VISIBLE else View.GONE
        activityLogDescriptionTv.visibility =
            if (descriptions != null) View.VISIBLE else View.GONE

        activityLogDateTv.text = dateString
        activityLogTitleTv.text = eventType
        activityLogDescriptionTv.text = descriptions
    }
}
