/*
 * WorkManager job that refreshes the messages widgets. When WidgetRefreshScheduler reports no
 * widgets it succeeds without doing anything. Otherwise it forces a fresh refresh.
 */
package dk.torberel.feature.home.widget

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class WidgetRefreshWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val activeWidgets = WidgetRefreshScheduler.hasWidgets(applicationContext)
        if (!activeWidgets) {
            Log.d("TorberelWidget", "WidgetRefreshWorker skipping refresh because no widgets are active")
            return Result.success()
        }

        return try {
            Log.d("TorberelWidget", "WidgetRefreshWorker.doWork() refreshing widgets")
            TorberelMessagesWidgetRefresher.refreshNow(applicationContext, forceFresh = true, reason = "workmanager")
            Result.success()
        } catch (throwable: Throwable) {
            Log.e("TorberelWidget", "WidgetRefreshWorker.doWork() failed", throwable)
            // Any throwable turns into a retry, so WorkManager runs the work again later instead
            // of marking it failed.
            Result.retry()
        }
    }

    private companion object
}
