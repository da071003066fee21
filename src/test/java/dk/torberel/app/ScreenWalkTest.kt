/*
 * Walks the app under Robolectric from the launcher to each main tab. Each step is driven by touch
 * events sent through the window's root view rather than by performClick, so the view hierarchy's
 * own hit testing decides what receives the touch. Between steps, await polls the main looper
 * until the expected state appears. look prints the view tree and the Compose semantics tree and
 * records zero-size or off-window controls. tap and tapText record touches that never reach their
 * target. All findings collect in the shared faults list, which is compared with an empty list
 * only at the end, so one run reports every fault, not just the first.
 */
package dk.torberel.app

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.startup.WelcomeFragment
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserFragment
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the launcher's start screen, the welcome
 * screen's log-on button, the e-mail choice and its dialog, the log-on form, then the main screen's home and
 * its other four tabs, each with a row that opens a message, a sender, a channel or a profile entry. On each
 * screen every control and text is printed with its place and size, a picture is saved under target/walk/,
 * and a control that is 0 px or off the screen, or that a touch does not reach, is a fault.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w360dp-h740dp")
class ScreenWalkTest : AppBackendTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Filled by look, walk, tap, tapText and the test itself; checked once, at the end of the
     * test.
     */
    private val faults = mutableListOf<String>()

    /**
     * Runs the main looper and sleeps 20 ms per round until the condition holds or 10 s pass. A
     * timeout is silent: the caller's next check or a later fault reports it.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun eachScreenFromTheStartShowsItsControlsWhereATouchReachesThem() {
        // With a screen lock reported, the start goes on past the security check; StartTest shows
        // that without one the app closes at its dialog.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // The manifest's launch intent, so the activity starts the way the launcher would start
        // it.
        val start = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // A lambda, so each call reads the fragment shown at that moment rather than the one
        // present at setup.
        val shown = { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        await { shown() is WelcomeFragment }
        look("welcome", start.window.decorView)
        tap(start.window.decorView, start.findViewById(R.id.imageActionButton))
        // Waits for the click listener as well as the view, because a touch that arrives before
        // the listener is attached would be lost.
        await { (shown() as? NewUserFragment)?.view?.findViewById<View>(R.id.primaryButton)?.hasOnClickListeners() == true }
        look("new-user", start.window.decorView)
        tap(start.window.decorView, start.findViewById(R.id.primaryButton))
        // The e-mail choice opens a dialog rather than a fragment, so the latest dialog is what
        // gets inspected and tapped.
        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        look("e-mail-dialog", dialog.window!!.decorView)
        tap(dialog.window!!.decorView, dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits until the form's button has been laid out, so look and tap see its real size.
        await { shown() is LoginChooserFragment && start.findViewById<View>(R.id.formSubmitButton)?.height != 0 }
        look("log-on-form", start.window.decorView)
        start.findViewById<EditText>(R.id.emailInput).setText("anna@mail.test")
        start.findViewById<EditText>(R.id.passwordInput).setText("secret")
        tap(start.window.decorView, start.findViewById(R.id.formSubmitButton))
        var next: Intent? = null
        // Each nextStartedActivity call removes one intent from the queue, so also saves the
        // intent before its class is checked.
        await { shadowOf(start).nextStartedActivity?.also { next = it }?.component?.className == MainActivity::class.java.name }
        // Fails here if no MainActivity start was seen within the 10 s await.
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        // Built from the intent the log-on started, so any extras it carries reach MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get() as MainActivity
        await { main.shownFragment?.view != null }
        look("home", main.window.decorView)
        // each tab, and a row of its list: a message, a sender, a channel, a profile entry
        val rows = mapOf(MainSection.Mail to "Your electricity bill", MainSection.Senders to "Power Company", MainSection.Channels to "eKey", MainSection.Profile to "My info")
        for ((section, row) in rows) {
            // Compared by identity, so only a new fragment instance counts as the tab having
            // switched.
            val before = main.shownFragment
            tapText(main.window.decorView, MainSection.label(section))
            await { main.shownFragment !== before && main.shownFragment?.view != null }
            // Checked after the await, so this fault appears only once the full 10 s have passed
            // without a switch.
            if (main.shownFragment === before) faults += "${section.name}: its tab did not take the touch"
            await { shown(main.window.decorView, row) != null }
            look(section.name.lowercase(), main.window.decorView)
            // A missing row adds a fault, and the null that run returns then skips to the next
            // tab.
            val view = shown(main.window.decorView, row) ?: run { faults += "${section.name}: no \"$row\" shown"; null } ?: continue
            // Drains intents left over from earlier steps, so the read after the tap sees only
            // what the tap started.
            while (shadowOf(main).nextStartedActivity != null) continue
            tap(main.window.decorView, view)
            var opened = shadowOf(main).nextStartedActivity
            // No activity started, so the row is expected to open inside the same activity; its
            // disappearing marks the new content.
            if (opened == null) {
                await { shown(main.window.decorView, row) == null }
                look("${section.name.lowercase()}-$row", main.window.decorView)
            }
            // a screen that hands on to the next and closes (a message's opening checks, a channel's own screen) is followed
            while (opened?.component?.packageName == app.packageName) {
                @Suppress("UNCHECKED_CAST")
                val screen = Robolectric.buildActivity(Class.forName(opened!!.component!!.className) as Class<out Activity>, opened).setup().get()
                // 100 rounds of idle plus 20 ms (about 2 s) let the new screen's work finish
                // before its own started intent is read.
                repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
                opened = shadowOf(screen).nextStartedActivity
                // A screen that finishes after starting another is a hand-off, so the loop
                // continues with the next intent instead of photographing it.
                if (screen.isFinishing && opened != null) continue
                look("${section.name.lowercase()}-${screen.javaClass.simpleName}", screen.window.decorView)
                // Finished after its picture, and break ends the loop, so each row records at most
                // one final screen.
                screen.finish()
                break
            }
        }
        // A single assertion at the end, so the failure message lists every fault from the whole
        // walk.
        assertEquals(emptyList<String>(), faults)
    }

    /** Prints each shown view with its place and size, saves a picture, and notes the controls that are 0 px or off the screen. */
    private fun look(screen: String, root: View) {
        // Ten idle rounds let pending layout and posted work settle before sizes are read.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        println("WALK $screen (${root.width}x${root.height})")
        // In the root's own coordinates, which match place's window coordinates when root is a
        // window's decor view.
        val window = Rect(0, 0, root.width, root.height)
        fun walk(view: View, indent: String, scrolled: Boolean) {
            // Returning here also skips every child of a hidden view.
            if (view.visibility != View.VISIBLE) return
            val place = place(view)
            val text = (view as? TextView)?.text?.toString().orEmpty()
            // Any view with non-blank text counts as a control, so plain labels are checked too.
            val control = view.hasOnClickListeners() || view is Button || view is EditText || text.isNotBlank()
            // runCatching covers ids that have no resource entry, such as ones generated at
            // runtime; those print with an empty name.
            val name = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
            println("$indent${view.javaClass.simpleName} #$name $place ${text.take(40)}")
            // The 0 px check runs first. The off-screen check applies only outside scrolling
            // containers, whose content can lie past the window and be scrolled in.
            if (control && (view.width == 0 || view.height == 0)) faults += "$screen: ${view.javaClass.simpleName} #$name \"$text\" is 0 px"
            else if (control && !scrolled && !Rect(window).contains(place)) faults += "$screen: ${view.javaClass.simpleName} #$name \"$text\" at $place is off the screen"
            // Passed to the children only: a scroll view itself is still checked against the
            // window, but its contents are not.
            val inScroll = scrolled || view is ScrollView || view is NestedScrollView || view is RecyclerView || view is AbsListView
            // A Compose host's content is walked as semantics nodes. Under a scroller, window is
            // null, so only sizes are checked there.
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ", screen, if (scrolled) null else window)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), "$indent  ", inScroll)
        }
        walk(root, "  ", false)
        // A zero-size root would make createBitmap throw, so each side is at least 1 px.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so target/walk is created under the test's working directory.
        File("target/walk").mkdirs()
        File("target/walk/$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun walk(node: SemanticsNode, indent: String, screen: String, window: Rect?) {
        // A node with several texts prints them joined with ", ", the default separator of
        // joinToString.
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        val b = node.boundsInWindow
        // Only nodes with text or a click action are printed and checked; the rest are just
        // descended into.
        if (text.isNotBlank() || clickable) {
            println("$indent(compose) [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}] $text")
            // Bounds are floats, so anything under 1 px in either direction counts as 0 px.
            if (b.width < 1 || b.height < 1) faults += "$screen: compose \"$text\" is 0 px"
            else if (window != null && (b.left < window.left || b.top < window.top || b.right > window.right + 1 || b.bottom > window.bottom + 1)) faults += "$screen: compose \"$text\" off the screen"
        }
        node.children.forEach { walk(it, "$indent  ", screen, window) }
    }

    /**
     * Depth-first, first match. isShown needs every ancestor to be visible, and the text must
     * match exactly.
     */
    private fun shown(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Window coordinates with the view's own size; for example, a view at 16,200 that is 100 by 48
     * gives Rect(16, 200, 116, 248).
     */
    private fun place(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** A finger on the middle of the view, through its window as the screen hands it a tap; a view the touch does not reach is a fault. */
    private fun tap(root: View, view: View) {
        val place = place(view)
        var reached = false
        // Returns false, so the view still handles the touch itself; the listener only records
        // that dispatch reached it.
        val touched = View.OnTouchListener { _, _ -> reached = true; false }
        view.setOnTouchListener(touched)
        touch(root, place.exactCenterX(), place.exactCenterY())
        // Set to null after the touch, leaving the view with no touch listener.
        view.setOnTouchListener(null)
        if (!reached) faults += "the touch at ${place.centerX()},${place.centerY()} did not reach ${view.javaClass.simpleName} \"${(view as? TextView)?.text}\""
    }

    /**
     * Finds a clickable Compose node by its exact text and touches its centre; tabs drawn by
     * Compose have no View to pass to tap.
     */
    private fun tapText(root: View, text: String) {
        var node: SemanticsNode? = null
        fun find(view: View) {
            // Uses the merged semantics tree, so text from a clickable node's children counts as
            // that node's own. The first match found is kept.
            if (view is ViewRootForTest) node = node ?: findNode(view.semanticsOwner.rootSemanticsNode, text)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(root)
        // No matching node in any Compose host records a fault and returns without touching.
        val b = node?.boundsInWindow ?: return run { faults += "no \"$text\" to touch" }
        touch(root, (b.left + b.right) / 2, (b.top + b.bottom) / 2)
    }

    private fun findNode(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { findNode(it, text) }

    /**
     * A DOWN and an UP at the same point and time, one pointer, sent through root so hit testing
     * picks the receiver as it would for a real tap.
     */
    private fun touch(root: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        // The idle rounds run what the tap posted, such as the click that View delivers after
        // ACTION_UP.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
