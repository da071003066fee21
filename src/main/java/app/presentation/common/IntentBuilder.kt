/*
 * Builds an Intent in fluent steps. setTargetActivity, or its alias to, must come first because it
 * creates the Intent. Extras added before that are silently dropped through the null-safe calls.
 */
package app.presentation.common

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

class IntentBuilder(private val callingActivity: Activity) {

    private var intent: Intent? = null
    private var targetActivity: Class<out Activity>? = null

    /**
     * Each call creates a new Intent, so any extras added earlier are lost.
     */
    fun setTargetActivity(targetActivity: Class<out Activity>): IntentBuilder {
        this.targetActivity = targetActivity
        intent = Intent(callingActivity, this.targetActivity)
        return this
    }

    fun to(targetActivity: Class<out Activity>): IntentBuilder = setTargetActivity(targetActivity)

    fun putInt(name: String, value: Int): IntentBuilder {
        intent?.putExtra(name, value)
        return this
    }

    fun putParcelable(name: String, value: Parcelable): IntentBuilder {
        intent?.putExtra(name, value)
        return this
    }

    fun putString(name: String, value: String): IntentBuilder {
        intent?.putExtra(name, value)
        return this
    }

    fun putBoolean(name: String, value: Boolean): IntentBuilder {
        intent?.putExtra(name, value)
        return this
    }

    fun start() {
        callingActivity.startActivity(intent)
    }
}
