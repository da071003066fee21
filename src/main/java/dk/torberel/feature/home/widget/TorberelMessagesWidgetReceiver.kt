/*
 * Connects the regular messages widget to its Glance UI and drives the same lifecycle handling as
 * the confidential receiver: refresh scheduling on enable and update, and per-widget cleanup plus
 * cancelled refresh work on delete and disable. Its class name does not contain the confidential
 * receiver's name, so WidgetDataLoader requests the latest-messages endpoint type for it.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Widget receiver for regular messages widget
 */
class TorberelMessagesWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TorberelMessagesWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetRefreshScheduler.schedulePeriodicRefresh(context)
        WidgetRefreshScheduler.scheduleImmediateRefresh(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Called on every system update, so the periodic schedule is re-registered each time and
        // not only once at enable.
        WidgetRefreshScheduler.schedulePeriodicRefresh(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Preferences and cache are keyed per widget id, so only the removed instances lose their
        // settings and stored state.
        appWidgetIds.forEach { appWidgetId ->
            WidgetPreferences.clearConfiguration(context, appWidgetId)
            WidgetCacheStore.clearState(context, appWidgetId)
        }
        WidgetRefreshScheduler.cancelRefreshWork(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WidgetRefreshScheduler.cancelRefreshWork(context)
    }
}
