/*
 * Sets up the application in its main process only, and refreshes the messages widget when the app
 * goes to the background. onCreate runs the base setup, the BouncyCastle provider, the biometric
 * checker and the injected initializers, then registers this class for activity callbacks. Those
 * callbacks track the resumed activity and a count of started activities. The last stop outside a
 * configuration change, or onTrimMemory with the UI hidden, calls refreshWidgets, whose shared
 * timestamp folds both triggers into one refresh.
 */
package dk.torberel.app

import biometric.BiometricChecker
import bootstrap.Bootstrap
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import app.di.BaseApplication
import app.startup2.CompositeAppInitializer
import dagger.hilt.android.HiltAndroidApp
import delegates.PropertyDelegates
import dk.torberel.feature.home.widget.TorberelMessagesWidgetRefresher
import logging.Logger
import org.bouncycastle.jce.provider.BouncyCastleProvider
import androidx.multidex.MultiDex
import java.security.Security
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

@HiltAndroidApp
class App : BaseApplication(), Application.ActivityLifecycleCallbacks {

    private val logTag = "App"
    /**
     * Elapsed-realtime millis of the last refresh that ran; 0 means none yet.
     */
    private val lastRefreshTime = AtomicLong(0L)
    /**
     * Activities started but not yet stopped; zero means none is visible.
     */
    private var startedCount = 0

    /**
     * Set on resume and cleared on pause, so it is null while no activity is in the foreground.
     */
    var currentActivity: Activity? by PropertyDelegates.create<Activity?>()
        private set

    /**
     * Filled in by Hilt inside super.onCreate, so it is read only after that call.
     */
    @Inject
    lateinit var appInitializers: CompositeAppInitializer


    private fun registerBouncyCastle() {
        try {
            if (Security.getProvider("BC") == null) {
                Security.addProvider(BouncyCastleProvider())
                Logger.info("BouncyCastle provider initialized")
            }
        } catch (exception: Exception) {
            Log.e(logTag, "Failed to initialize BouncyCastle", exception)
        }
    }

    /**
     * Before P, scans the running processes for this pid; a null service or list counts as main,
     * and no match counts as not main.
     */
    private fun isMainProcess(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageName == getProcessName()
        } else {
            val am = ContextCompat.getSystemService(this, ActivityManager::class.java)
            val pid = Process.myPid()
            for (process in am?.runningAppProcesses ?: return true) {
                if (process.pid == pid) {
                    return packageName == process.processName
                }
            }
            false
        }
    }

    private fun refreshWidgets(context: Context, forceFresh: Boolean) {
        val now = SystemClock.elapsedRealtime()
        val last = lastRefreshTime.get()
        // Example: now 10000 and last 9000 give an age of 1000, so the refresh is skipped; last
        // 8000 gives 2000, so it runs.
        val age = now - last
        // Skip refreshes requested within 1.5 s of the previous one.
        val skipRefresh = age < 1500L
        if (skipRefresh) {
            Log.d(logTag, "refreshWidgets(forceFresh=$forceFresh) skipped duplicate background refresh")
            return
        }

        // Stamped before refreshing, so a failing refresh still blocks retries for 1.5 s.
        lastRefreshTime.set(now)
        Log.d(logTag, "refreshWidgets(forceFresh=$forceFresh)")
        TorberelMessagesWidgetRefresher.refresh(context, forceFresh, "app_background")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped so a stop without a matching start cannot make the count negative.
        startedCount = (startedCount - 1).coerceAtLeast(0)
        Log.d(logTag, "onActivityStopped(activity=${activity.javaClass.simpleName}, changingConfig=${activity.isChangingConfigurations}, startedCount=$startedCount)")
        // A configuration change stops and restarts the activity, so it is not treated as a move
        // to the background.
        if (activity.isChangingConfigurations || startedCount > 0) return

        Log.d(logTag, "App entering background via onActivityStopped -> refreshing widgets")
        refreshWidgets(activity.applicationContext, forceFresh = true)
    }

    override fun onCreate() {
        val main = isMainProcess()
        Logger.debug("isMain: $main")
        // Other processes skip super.onCreate and all setup below.
        if (!main) return
        super.onCreate()
        registerBouncyCastle()
        Bootstrap.biometricChecker = BiometricChecker(this)

        appInitializers.initialize(this)

        // Registered last, so lifecycle tracking starts only after the initializers have run.
        val activityLifecycleCallbacks = this
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.d(logTag, "onTrimMemory(level=$level)")
        if (level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) return
        Log.d(logTag, "App UI hidden via onTrimMemory -> refreshing widgets")
        refreshWidgets(applicationContext, forceFresh = true)
    }

}
