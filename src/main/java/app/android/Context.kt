/*
 * Keeps one process-wide application Context, set only once and rejected if unwrapping it reaches
 * an Activity, and finds an Activity by following ContextWrapper base contexts.
 */
package app.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

private var appContext: Context? = null

fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    // Android wraps the Context in some convenience wrappers
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Throws NullPointerException until setAppContext has stored a context.
 */
fun getAppContext(): Context = appContext!!

fun setAppContext(applicationContext: Context) {
    if (appContext == null) {
        if (applicationContext.findActivity() != null) throw IllegalStateException("Not an application context")
        appContext = applicationContext
    }
}
