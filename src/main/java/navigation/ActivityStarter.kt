package navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

/** Builds an intent for another screen step by step and starts it from [from]. */
class ActivityStarter(private val from: Activity) {
    private val intent = Intent()

    fun activity(target: Class<out Activity>) = apply { intent.setClass(from, target) }

    fun putBoolean(key: String, value: Boolean) = apply { intent.putExtra(key, value) }

    fun putInt(key: String, value: Int) = apply { intent.putExtra(key, value) }

    fun putString(key: String, value: String?) = apply { intent.putExtra(key, value) }

    fun putObject(key: String, value: Parcelable) = apply { intent.putExtra(key, value) }

    fun start() = from.startActivity(intent)
}
