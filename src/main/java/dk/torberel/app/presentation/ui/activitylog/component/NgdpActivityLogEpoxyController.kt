/*
 * Turns the activity log list into Epoxy row models, one per entry, formatting each entry's date
 * and time through the injected formatter.
 */
package dk.torberel.app.presentation.ui.activitylog.component

import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.network.ngdp.models.ActivityLog
import app.epoxy.addToCollector

class NgdpActivityLogEpoxyController(
    private val torberelFormatter: Formatter
) : EpoxyController() {

    /**
     * Assigning a new list triggers a model rebuild, so callers only set this property.
     */
    var list = listOf<ActivityLog>()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Returns the date and time joined by a space, or an empty string when parsing fails.
     */
    private fun getDate(record: ActivityLog): String {
        var dateStr = ""

        torberelFormatter.parseDate(record.date)?.let {
            dateStr = "${torberelFormatter.formatDate(it)} ${torberelFormatter.formatTime(it)}"
        }

        return dateStr
    }

    override fun buildModels() {

        for ((i, item) in list.withIndex()) {
            // Logs without an id are keyed by their position
            addToCollector(
                item.id ?: i,
                NgdpActivityLogModel(
                    dateString = getDate(item),
                    eventType = item.eventType,
                    descriptions = item.descriptions
                )
            )
        }
    }
}
