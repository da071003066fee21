/*
 * Enqueues and cancels the WorkManager jobs that run WidgetRefreshWorker. One is an hourly
 * periodic job and the other an on-demand one-off job, each under its own unique name. Both need a
 * network connection and retry with exponential backoff starting at ten minutes. Cancelling first
 * asks AppWidgetManager whether any standard or confidential widget instance still exists, and
 * stops both jobs only when none does.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

internal object WidgetRefreshScheduler {
    /**
     * Both requests share these constraints, so neither job runs until the device has a connected
     * network.
     */
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun schedulePeriodicRefresh(context: Context) {
        val request = PeriodicWorkRequestBuilder<WidgetRefreshWorker>(60, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
            .build()

        Log.d("TorberelWidget", "Scheduling periodic widget refresh")
        // UPDATE applies this request to an already enqueued job under the same name instead of
        // adding a second periodic job.
        WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
            "torberel_widget_periodic_refresh",
            ExistingPeriodicWorkPolicy.UPDATE,
            request
        )
    }

    fun scheduleImmediateRefresh(context: Context) {
        val request = OneTimeWorkRequestBuilder<WidgetRefreshWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
            .build()

        Log.d("TorberelWidget", "Scheduling immediate widget refresh")
        // REPLACE cancels any pending or running one-off refresh with this name and enqueues this
        // one, so rapid calls collapse into the latest request.
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
            "torberel_widget_immediate_refresh",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelRefreshWork(context: Context) {
        val applicationContext = context.applicationContext
        // This returns early while any widget remains, so the method can be called on every
        // removal and only the last removal stops the work.
        if (hasWidgets(applicationContext)) return

        Log.d("TorberelWidget", "Cancelling widget refresh work because no widgets remain")
        WorkManager.getInstance(applicationContext).cancelUniqueWork("torberel_widget_periodic_refresh")
        WorkManager.getInstance(applicationContext).cancelUniqueWork("torberel_widget_immediate_refresh")
    }

    fun hasWidgets(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val standardWidgets = manager.getAppWidgetIds(
            ComponentName(context, TorberelMessagesWidgetReceiver::class.java)
        )
        val confidentialWidgets = manager.getAppWidgetIds(
            ComponentName(context, ConfidentialTorberelMessagesWidgetReceiver::class.java)
        )
        // Either receiver having at least one placed widget ID counts as having widgets.
        return standardWidgets.isNotEmpty() || confidentialWidgets.isNotEmpty()
    }
}
