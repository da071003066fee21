/*
 * Reports whether the given activity is currently shown in multi-window mode.
 */
package window.helpers

import android.app.Activity

object MultiWindowHelper {
    fun isInMultiWindowMode(activity: Activity): Boolean = activity.isInMultiWindowMode
}
