package app.startup2

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import dk.torberel.app.domain.managers.PushNotificationManager

/** Hands the running version code to the push manager, which marks an upgrade when it grew. */
class PushNotificationInitializer(private val pushNotificationManager: PushNotificationManager) : Initializer {
    override fun initialize(application: Application) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        pushNotificationManager.setLastVersionCode(PackageInfoCompat.getLongVersionCode(info).toInt())
    }
}
