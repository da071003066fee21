/*
 * Refreshes the regular and confidential message widgets from a shared cache store. refresh
 * launches refreshNow on a background scope. refreshNow skips non-forced calls made within an hour
 * of the last run, refreshes each cache, then updates every placed instance of the matching Glance
 * widget. The throttle timestamp and the cycle counter are process-wide atomics.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object TorberelMessagesWidgetRefresher {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and any other launched
     * refreshes.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val cycleCounter = AtomicLong(0)
    /**
     * Elapsed-realtime of the last refresh that passed the throttle; 0 means none has run yet in
     * this process.
     */
    private val lastRefreshElapsedMs = AtomicLong(0)

    private val torberelWidget = TorberelMessagesWidget()
    private val unreadWidget = ConfidentialTorberelMessagesWidget()

    /**
     * Returns at once; the work runs on the IO scope, so callers get no result or error back.
     */
    fun refresh(context: Context, forceFresh: Boolean = false, reason: String = "unspecified") {
        coroutineScope.launch {
            refreshNow(context, forceFresh = forceFresh, reason = reason)
        }
    }

    suspend fun refreshNow(context: Context, forceFresh: Boolean, reason: String) {
        val cycleId = cycleCounter.incrementAndGet()
        val appContext = context.applicationContext
        val manager = AppWidgetManager.getInstance(appContext)
        // These ids are only counted for the start log.
        val latestIds = manager.getAppWidgetIds(ComponentName(appContext, TorberelMessagesWidgetReceiver::class.java))
        val unreadIds = manager.getAppWidgetIds(ComponentName(appContext, ConfidentialTorberelMessagesWidgetReceiver::class.java))
        Log.d("InboxWidget", "refreshNow start(cycleId=$cycleId, reason=$reason, forceFresh=$forceFresh, latestWidgets=${latestIds.size}, unreadWidgets=${unreadIds.size})")

        if (!forceFresh) {
            val now = SystemClock.elapsedRealtime()
            val last = lastRefreshElapsedMs.get()
            // Example: last=10,000 and now=20,000 gives 10,000 ms, under the 3,600,000 ms
            // threshold, so the call is skipped; forced calls bypass this check.
            if (last > 0 && now - last < THROTTLE_THRESHOLD_MS) {
                Log.d("InboxWidget", "refreshNow throttled(cycleId=$cycleId, reason=$reason, elapsedMs=${now - last}, thresholdMs=$THROTTLE_THRESHOLD_MS)")
                return
            }
        }
        // The stamp is taken before the cache work, so a refresh that throws still starts a new
        // throttle window.
        lastRefreshElapsedMs.set(SystemClock.elapsedRealtime())

        // Each cache refresh runs before its widget instances are updated. Both steps finish for
        // the regular widget before the confidential one starts.
        WidgetCacheStore.refreshMessagesWidgets(appContext, forceFresh = forceFresh)
        updateWidgetInstances(appContext, torberelWidget)
        WidgetCacheStore.refreshConfidentialMessagesWidgets(appContext, forceFresh = forceFresh)
        updateWidgetInstances(appContext, unreadWidget)
        Log.d("InboxWidget", "refreshNow end(cycleId=$cycleId, reason=$reason)")
    }

    private suspend fun updateWidgetInstances(context: Context, widget: GlanceAppWidget) {
        val manager = GlanceAppWidgetManager(context)
        val glanceIds = manager.getGlanceIds(widget.javaClass)
        Log.d("InboxWidget", "Updating ${widget.javaClass.simpleName} glanceIds=${glanceIds.size}")
        glanceIds.forEach { glanceId ->
            // Increment the stored state version of this instance before requesting an update
            Log.d("InboxWidget", "Bumping Glance state version for ${widget.javaClass.simpleName} glanceId=$glanceId")
            // A missing version starts from 0, so the first bump stores 1.
            updateAppWidgetState(context, glanceId) { prefs ->
                val current = prefs[versionKey()] ?: 0
                prefs[versionKey()] = current + 1
            }
            Log.d("InboxWidget", "Calling update() for ${widget.javaClass.simpleName} glanceId=$glanceId")
            widget.update(context, glanceId)
        }
    }

    private const val THROTTLE_THRESHOLD_MS = 60 * 60 * 1000L
}
