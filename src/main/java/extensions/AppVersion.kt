package extensions

import android.content.Context
import util.getAppVersion

/** The app's version name, as the debug screens show it. */
fun appVersion(context: Context): String? = context.getAppVersion()
