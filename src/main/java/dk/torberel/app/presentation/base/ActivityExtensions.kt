/*
 * View helpers: one finds the host activity's toolbar from a fragment, and the other renders an
 * Intent as multi-line text.
 */
package dk.torberel.app.presentation.base

import android.content.Intent
import app.di.ResourceIds
import dk.torberel.app.presentation.widgets.AppToolbar

/**
 * Returns null when the fragment has no base activity or the activity has no view with that id.
 */
fun BaseFragment.activityToolbar(): AppToolbar?
{
    return this.getBaseActivity()?.findViewById<AppToolbar>(ResourceIds.toolbar)
}

/**
 * When extras are null, they print as null and no key lines follow; otherwise each key gets its
 * own indented line with its value.
 */
fun Intent.describeIntent(): String
{
    val result = StringBuilder(this.toString())
    result.append("\n - action:\t${this.action}")
    result.append("\n - data:\t${this.data}")
    result.append("\n - extras:\t${this.extras}")
    this.extras?.keySet()?.forEach { key ->
        result.append("\n   \t\t- $key: ${this.extras?.get(key)}")
    }
    return result.toString()
}
