/*
 * Counts started activities to tell when the whole app leaves the foreground and notes that
 * moment. On the next start it checks whether more than five minutes passed. If so, and the state
 * manager holds a state, the state is reset and the launcher restarts in a cleared task.
 */
package app.startup2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import dk.torberel.app.domain.managers.AppStateManager

/**
 * Ends a signed-in session that stayed in the background longer than the timeout: the app state is
 * reset and the launcher opens with "sessionExpired", which closes the open screens.
 */
class SessionTimeoutInitializer(private val appStateManager: AppStateManager) : Initializer, Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var backgroundSince = 0L

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the first start after going to the background can expire. For example, leaving at
        // 1,000 ms and returning at 301,001 ms gives 300,001 > 300,000. backgroundSince is 0 at
        // first launch, so nothing fires then.
        val expired = started++ == 0 && backgroundSince > 0 && SystemClock.elapsedRealtime() - backgroundSince > TIMEOUT_MS
        backgroundSince = 0L
        if (!expired || appStateManager.getState() == null) return
        appStateManager.reset()
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(intent.putExtra("sessionExpired", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onActivityStopped(activity: Activity) {
        // A rotation stops and restarts the activity without counting as leaving the app.
        if (--started <= 0 && !activity.isChangingConfigurations) backgroundSince = SystemClock.elapsedRealtime()
        // Keeps the count at zero or above if a stop arrives without a matching start.
        started = started.coerceAtLeast(0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val TIMEOUT_MS = 5 * 60 * 1000L
    }
}
