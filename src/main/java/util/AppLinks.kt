package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import config.AppConfig
import logging.Logger

/** The app's version name from its package, or null when the package manager has none. */
fun Context.getAppVersion(): String? = packageManager.getPackageInfo(packageName, 0).versionName

/** A link the app opens itself: one to the backend's web address, or one in the app's own scheme. */
fun isAppLink(uri: Uri?, appConfig: AppConfig): Boolean =
    uri != null && (uri.scheme == appConfig.urlScheme || (uri.scheme in listOf("http", "https") && uri.host == appConfig.host))

/** Opens the store page of [packageName]; without a store app nothing opens. */
fun Context.openAppStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Logger.error(e, "No store app")
    }
}
