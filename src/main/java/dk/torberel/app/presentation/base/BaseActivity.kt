/*
 * Base for the app's activities: every setContentView variant pads the content view for system bar
 * insets, onCreate subscribes to two notification actions and installs a disabled back callback,
 * and onDestroy removes the subscription. Fragment navigation goes through addFragmentOnTop, which
 * several alias methods call, while setRootFragment clears the back stack down to a named root
 * entry. Back key presses first pass through an optional blocker lambda. Sheet components are
 * started as SheetComponentActivity with the fragment class name in the intent. vaultManager must
 * be assigned before logoutAndFinish runs.
 */
package dk.torberel.app.presentation.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.presentation.common.NotificationRegistry
import com.google.android.material.tabs.TabLayout
import dk.torberel.app.R
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.ngdp.NgdpPerformanceEvent
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import dk.taltaren.nstack.kotlin.inflater.NStackBaseContext

/**
 * All activities are required to have some standard properties, so they extend from this one
 * BaseActivity extends the ComponentBaseActivity
 */
abstract class BaseActivity : ComponentBaseActivity, MessageView {

    /**
     * Consulted by onKeyDown for the back key; when it returns true the key event is consumed and
     * the default back handling is skipped. Null means nothing is blocked.
     */
    private var backPressBlocker: (() -> Boolean)? = null

    companion object {}

    /**
     * Must be assigned before logoutAndFinish is called, which the default showSessionExpired
     * does, or the lateinit access throws.
     */
    lateinit var vaultManager: EkeyManager
    private var pendingFlags = 0

    private var navBarOverlay = false

    /**
     * Created on first use with a callback that finishes this activity; subclasses may override it
     * with their own controller.
     */
    open val errorHandler by lazy { ViewErrorController(this) { finish() } }
    private val notificationRegistry = NotificationRegistry()
    /**
     * Created on first use and bound to the main looper, so work posted to it runs on the UI
     * thread.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun showError(error: ViewError) {
        errorHandler.showError(error)
    }

    constructor():super()
    constructor(layout: Int):super(layout)

    /**
     * Each of the three setContentView overloads reapplies the insets listener after the content
     * is set, so every way of installing a layout gets the same padding.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyWindowInsets()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        applyWindowInsets()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        applyWindowInsets()
    }

    /**
     * Sets the navigation bar colour and pads android.R.id.content by the system bar insets; the
     * insets are returned unconsumed so child views still receive them. Example: with a 48 px
     * bottom bar on API 35 and isNavBarOverlay false, the bottom padding is 48; on API 34, or when
     * the overlay flag is true, it is 0, while left, top and right always follow the bars.
     */
    private fun applyWindowInsets() {
        window.navigationBarColor = getColor(R.color.navigation_bar)
        findViewById<View>(android.R.id.content)?.let { content ->
            ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom inset is only applied on API 35+ when the content does not draw behind the nav bar
                val bottom = if (!isNavBarOverlay() && Build.VERSION.SDK_INT >= 35) bars.bottom else 0
                view.setPadding(bars.left, bars.top, bars.right, bottom)
                insets
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Build type check, only true for debug builds
        if ("release".equals("debug", ignoreCase = true)) {
            pendingFlags = 0
        }

        // Only these two actions are registered; "handleNotification" finishes non-launcher
        // screens and any other action, here "session_expired", goes to showSessionExpired.
        // onDestroy undoes the registration.
        notificationRegistry.addAction("session_expired")
        notificationRegistry.addAction("handleNotification")
        notificationRegistry.setListener(object : NotificationRegistry.ListenerModel {
            override fun onNotification(intent: Intent) {
                when (intent.action) {
                    "handleNotification" -> finishIfNotLauncher()
                    else -> showSessionExpired()
                }

            }
        })
        notificationRegistry.register(this)

        // Registered disabled, so it runs only once something enables it. It disables itself first
        // so that the re-dispatch in the else branch reaches the next callback or the default
        // behaviour instead of looping back here; the topmost fragment gets the press only if it
        // implements BackPressHandler.
        this.onBackPressedDispatcher.addCallback(this, false) {
            this.isEnabled = false
            val fComp = supportFragmentManager.fragments.lastOrNull()
            when (fComp) {
                is BackPressHandler -> fComp.onBackPressed()
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    fun setTabLayoutVisible(isVisible: Boolean) {
        // The !! throws if the current layout has no R.id.tabLayout view; the visibility change is
        // posted to the view's queue, so it runs after the current pass rather than immediately.
        val view = findViewById<View>(R.id.tabLayout)!!
        view.post {
            setViewVisibility(view, isVisible)
        }
    }

    private fun setViewVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Returns null instead of throwing when the layout has no tab layout.
     */
    fun getTabLayout(): TabLayout? {
        return findViewById<TabLayout>(R.id.tabLayout)
    }

    /**
     * Subclasses override this to keep the bottom padding at zero when their content draws behind
     * the navigation bar; the private field stays false.
     */
    open fun isNavBarOverlay(): Boolean = navBarOverlay

    /**
     * Each call removes the toolbarIcon child if it is still present, so the returned toolbar
     * never contains it; returns null when the layout has no toolbar.
     */
    override fun getToolbar(): Toolbar? {
        findViewById<Toolbar>(R.id.toolbar)?.let { tb ->
            tb.findViewById<ImageView>(R.id.toolbarIcon)?.let { tabIcon ->
                tb.removeView(tabIcon)
            }

            return tb
        }
        return null
    }


    /** A screen that stays open on an expired session (the launcher) overrides this. */
    open fun showSessionExpired() = logoutAndFinish()

    /**
     * Passes null to setMasterKey on the vault manager, then finishes only this activity; other
     * activities in the task are left running.
     */
    open fun logoutAndFinish() {
        vaultManager.setMasterKey(null)
        this.finish()
    }

    override fun showToast(msg: String, showLongTime: Boolean) {
        Toast.makeText(this, msg, if (showLongTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun showMessage(msg: String) = showToast(msg, false)

    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        notificationRegistry.unregister(this)
        super.onDestroy()

    }


    /**
     * Only the back key is intercepted, and only when a blocker is set; a false result from the
     * blocker falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressBlocker?.let { fn ->
                timber.log.Timber.e("Back pressed handling and blocking onBackPressed")
                if (fn())
                    return true
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Starts SheetComponentActivity carrying the fragment class name under "component" and the
     * optional Bundle under "arguments". With a request code the result returns to this activity's
     * onActivityResult, and without one a plain start is used. Passing 0, 0 to
     * overridePendingTransition suppresses the opening animation.
     */
    fun openComponentDrawer(cls: Class<out BaseFragment>, arguments: Bundle? = null, requestCode: Int? = null) {
        val intent = Intent(this, SheetComponentActivity::class.java)
        intent.putExtra("component", cls.name)
        arguments?.let {
            intent.putExtra("arguments", it)
        }
        requestCode?.let {
            startActivityForResult(intent, it)
        } ?: startActivity(intent)
        overridePendingTransition(0, 0)
    }

    // The name the folder and mail screens call openComponentDrawer by.
    fun openSheetComponent(cls: Class<out BaseFragment>, arguments: Bundle? = null, requestCode: Int? = null) =
        openComponentDrawer(cls, arguments, requestCode)

    // The name the channel content screens open their settings by.
    fun openComponent(cls: Class<out BaseFragment>, arguments: Bundle? = null) = openComponentDrawer(cls, arguments)

    /**
     * MainActivity and StartActivity stay open on a "handleNotification" notification; every other
     * subclass finishes.
     */
    private fun finishIfNotLauncher() {
        when (this) {
            is MainActivity,
            is StartActivity
            -> Unit
            else -> this.finish()
        }
    }

    /**
     * Passing null removes the blocker.
     */
    fun setBackPressBlocker(fn: (() -> Boolean)?) {
        backPressBlocker = fn
    }

    /**
     * Replaces whatever is in the container rather than adding over it; the fragment's simple
     * class name serves as both its tag and its back stack entry name. A null fragment is ignored
     * without error.
     */
    fun addFragmentOnTop(containerId: Int, fragment: Fragment?, addToBackStack: Boolean = true) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
            replace(containerId, fragment, fragment.javaClass.simpleName)
            if (addToBackStack)
                addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }

    fun addFragment(containerId: Int, fragment: Fragment?, addToBackStack: Boolean = true) = addFragmentOnTop(containerId, fragment, addToBackStack)

    /** Shows the fragment in the container, on the back stack, so popping it leaves the container empty. */
    fun replaceFragment(containerId: Int, fragment: Fragment?) = addFragmentOnTop(containerId, fragment)

    fun showFragment(containerId: Int, fragment: Fragment?) = replaceFragment(containerId, fragment)

    /**
     * Pops the back stack down to and including the entry named "root_fragment", if one exists,
     * then installs the fragment. By default it records the fragment under that same name, so the
     * next call discards everything stacked on top of it. Both operations are queued on the
     * fragment manager and run in this order. Unlike addFragmentOnTop, no custom animations are
     * set.
     */
    fun setRootFragment(containerId: Int, fragment: Fragment?, addToBackStack: Boolean = true) {
        if (fragment == null) return
        supportFragmentManager.popBackStack("root_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().apply {
            replace(containerId, fragment, fragment.javaClass.simpleName)
            if (addToBackStack)
                addToBackStack("root_fragment")
            commit()
        }
        timber.log.Timber.w(supportFragmentManager.fragments.toString())
    }

    /**
     * Wraps the incoming base context before handing it to the superclass, so every context lookup
     * made through this activity goes through the NStack wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(NStackBaseContext(newBase))

    }

    open fun getDefaultThemeId(): Int = -1

    fun logPerformanceEvent(start: Boolean, type: NgdpPerformanceEvent) {
        // Intentionally does nothing
    }

    /**
     * Lazy delegate that looks the fragment up by tag on every access. isInitialized is true only
     * while the manager holds a fragment with that tag, and value calls block for a fresh instance
     * whenever none is found, without adding that instance to the manager.
     */
    class FragmentLazy<T : Fragment>(private val parentFragmentManager: FragmentManager, private val tag: String, private val block: () -> T) :
        Lazy<T> {
        override fun isInitialized() = parentFragmentManager.findFragmentByTag(tag) != null

        override val value: T get() = (parentFragmentManager.findFragmentByTag(tag) as? T) ?: block()
    }
}
