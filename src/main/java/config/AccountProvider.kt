package config

import androidx.fragment.app.Fragment

/**
 * A way to sign in: its id, the name shown for it, and the fragment that runs it, named by class
 * (null: the login chooser runs it).
 */
class AccountProvider(val providerId: String, val displayName: String, private val fragmentClassName: String?) {

    val fragmentClass: Class<out Fragment>?
        get() = fragmentClassName?.let { Class.forName(it).asSubclass(Fragment::class.java) }

    fun providerId(): String = providerId
    fun displayName(): String = displayName
    fun fragmentClass(): Class<out Fragment>? = fragmentClass
}
