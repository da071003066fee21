/*
 * Connects the confidential messages widget to its Glance UI and ties widget lifecycle broadcasts
 * to refresh scheduling and per-widget cleanup. Enabling schedules both periodic and immediate
 * refreshes, each update re-schedules the periodic one, and deletion or disabling cancels refresh
 * work. WidgetDataLoader looks for this class's name in the provider class name to request the
 * unread endpoint, so renaming it changes what the widget fetches.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Widget receiver for the confidential messages widget.
 */
class ConfidentialTorberelMessagesWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ConfidentialTorberelMessagesWidget()

    /**
     * Runs when the first instance is placed; the immediate refresh fills the widget without
     * waiting for the first periodic run.
     */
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
        WidgetRefreshScheduler.schedulePeriodicRefresh(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Configuration and cached state are keyed by widget id, so each removed id is cleared on
        // its own before refresh work is cancelled.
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
