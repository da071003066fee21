/*
 * Drives the main screen and the screens it starts inside Robolectric, with signIn setting a
 * signed-in user before every test. Each test builds an activity to the resumed state, then drains
 * the main looper in polling loops until background work shows up in views or view-model state. It
 * checks results through the activity shadow: the next started intent, a result code, or whether
 * the activity is finishing. Taps are sent as touch events through the window's decor view, so
 * hit-testing decides which view gets them. The shown and texts helpers search view trees for
 * text.
 */
package dk.torberel.app.presentation.ui.main

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import dk.torberel.app.App
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayAction
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.content.Context
import com.google.android.material.navigation.NavigationBarView
import dk.torberel.app.AppBackendTest
import dk.torberel.app.R
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.ui.home.screens.HomeFragment
import dk.torberel.app.presentation.ui.home.screens.HomePresenter
import dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment
import dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenterImpl
import dk.torberel.feature.home.widget.WidgetDependencies
import app.entrypoint.ContextEntryPoints
import org.junit.Before
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.ncorti.slidetoact.SlideToActView
import config.AppConfig
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import dk.torberel.feature.wallet.validation.WalletValidationActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import android.os.SystemClock
import android.view.MotionEvent
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen's own jobs, started through the app and injected by its component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainScreensTest : AppBackendTest() {
    /**
     * The application context is an App instance because of the Config annotation; it is used for
     * intents, the package manager, entry points and permission grants.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()


    @Test
    fun feedbackIsSentAndTheFormCloses() {
        // setup() runs create, start and resume, so the form's views exist before they are looked
        // up.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(dk.torberel.app.R.id.panelInput).setText("the app is fine")
        // a finger on the send button, through the window as the screen hands it a tap
        val at = IntArray(2).also { activity.findViewById<Button>(dk.torberel.app.R.id.panelButton).getLocationInWindow(it) }
        // Both events carry the same down time, so they form one gesture; the 2 px offset puts the
        // point just inside the button's top-left corner.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 2f, at[1] + 2f, 0))
        // Polls at most 20 times, sleeping 50 ms and then idling, and stops early once finishing;
        // the sleep gives work on other threads time to post back to the main looper.
        repeat(20) { if (!activity.isFinishing) { Thread.sleep(50); idle() } }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun overlayHandsBackTheChosenAction() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The actions are given as PRINT then SHARE, and the test expects the buttons in that
        // order, so child 1 stands for SHARE.
        val intent = OverlayActivity.createIntent(app, listOf(OverlayAction(OverlayScreen.PRINT), OverlayAction(OverlayScreen.SHARE)))
        val activity = Robolectric.buildActivity(OverlayActivity::class.java, intent).setup().get()
        // The first child of the content frame is taken to be the row of action buttons.
        val buttons = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        assertEquals(2, buttons.childCount)
        buttons.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen screen comes back as a serializable extra under "res".
        assertEquals(OverlayScreen.SHARE, shadowOf(activity).resultIntent.getSerializableExtra("res"))
        assertTrue(activity.isFinishing)
    }

    @Before
    fun signIn() {
        // Runs before every test, so each screen opens with user id 1 already in the app state.
        ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java).appStateManager()
            .setState(AppState(User(id = 1, name = "Anna Jensen")))
    }

    /**
     * Ten rounds of draining the main looper with a 10 ms sleep between them, so tasks that other
     * threads post during the wait also run; each call takes at least about 100 ms.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Returns the controller rather than the activity, so callers can recreate or destroy it.
     */
    private fun open(section: MainSection) =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context, section)).setup().also { idle() }

    @Test
    fun aSignedInUserStartsOnTheHomeTabWithItsPresenter() {
        val main = open(MainSection.Home).get()
        // The cast throws, and so fails the test, if a fragment other than HomeFragment is shown.
        assertTrue((main.shownFragment as HomeFragment).presenter is HomePresenter)
        assertTrue(main.shownFragment!!.isAdded)
    }

    @Test
    fun aRecreatedMainScreenLeavesOneLanguageListener() {
        // Reads the singleton's private listeners list by reflection, so its size can be compared
        // before and after.
        val listeners = dk.taltaren.nstack.kotlin.NStack::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        val before = (listeners.get(dk.taltaren.nstack.kotlin.NStack) as List<*>).size
        // Recreate builds a second activity instance; if any instance left its listener registered
        // after teardown, the size would end up above the count taken before open.
        open(MainSection.Home).recreate().also { idle() }.pause().stop().destroy()
        assertEquals(before, (listeners.get(dk.taltaren.nstack.kotlin.NStack) as List<*>).size)
    }

    @Test
    fun theNavBarFragmentIsInjectedAndOpensMainActivityOnTheChosenSection() {
        val main = open(MainSection.Home).get()
        val navBar = NavBarComponentFragment()
        // commitNow attaches the fragment synchronously, so injection has run before the presenter
        // is checked.
        main.supportFragmentManager.beginTransaction().add(navBar, "navBar").commitNow()
        assertTrue(navBar.presenter is NavBarComponentPresenterImpl)

        (navBar.requireView() as NavigationBarView).selectedItemId = R.id.action_channels
        // Changing the selected item is expected to restart MainActivity with the chosen section
        // in the "section" extra.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(MainSection.Channels, started.getSerializableExtra("section"))
    }

    @Test
    fun eachOfTheFiveTabsShowsItsScreenAndTheChannelsTabItsCards() {
        val main = open(MainSection.Home).get()
        // The list ends on Home, so the assertion after the loop checks that switching back works.
        for (section in listOf(MainSection.Mail, MainSection.Senders, MainSection.Channels, MainSection.Profile, MainSection.Home)) {
            main.onSectionSelected(section)
            // the cards load off the main thread: wait for them (up to 10 s on a loaded machine), not a fixed time
            var waited = 0
            // The do-while runs at least 50 rounds; for Channels it keeps going until "eKey"
            // appears or waited reaches 1000.
            do { org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(5) }
            while (++waited < 50 || (section == MainSection.Channels && waited < 1000 && "eKey" !in main.shownFragment?.view?.texts().orEmpty()))
            val shown = main.shownFragment!!
            // The section name is the failure message, so it identifies the tab that broke.
            assertTrue(section.name, shown.isAdded && shown.view != null)
            // the channel cards are bound to their own layout: a seeded channel's name shows
            if (section == MainSection.Channels) assertTrue("shown: " + shown.requireView().texts(), "eKey" in shown.requireView().texts())
        }
        assertTrue(main.shownFragment is HomeFragment)
    }

    /** A sign-in on another screen hands the phone an approval link: after login the home screen opens its approval. */
    @Test
    fun aSubscriptionLinkOpensItsApprovalFromTheHomeScreenAfterLogin() {
        val appConfig = AppConfig()
        // Redirects are turned off so the authorize response's Location header can be read
        // directly; the code is the text between "code=" and the next "&", e.g.
        // "cb?code=abc&state=s1" gives "abc".
        val code = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(appConfig.authorizeUrl() + "?response_type=code&client_id=${appConfig.clientId}&redirect_uri=${appConfig.redirectUri}&state=s1&code_challenge=c1").build())
            .execute().use { it.header("Location")!! }.substringAfter("code=").substringBefore("&")
        // the phone hands the link to the activity whose filter takes it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("torberel://subscriptions?type=code&code=$code")).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity picks the activity whose intent filter matches the link, as the system
        // would.
        val target = context.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(StartActivity::class.java.name, target.name)
        // setClassName makes the link explicit, so StartActivity is built with it as its intent.
        Robolectric.buildActivity(StartActivity::class.java, link.setClassName(context, target.name)).setup()
        idle()

        val home = open(MainSection.Home).get()
        // generateSequence pulls started intents until there are none left; firstOrNull stops at
        // the first approval intent and consumes those before it.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == CameraAuthenticationActivity::class.java.name }
        assertTrue(opened != null)
        // CAMERA is granted before the approval activity is built.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA)
        val approval = Robolectric.buildActivity(CameraAuthenticationActivity::class.java, opened).setup().get()
        val viewModel = ViewModelProvider(approval)[CameraAuthenticationViewModel::class.java]
        // Idles only while the state is not yet SLIDE_TO_APPROVE, for at most 100 rounds.
        repeat(100) { if (viewModel.stateFlow.value.screen != Screen.SLIDE_TO_APPROVE) idle() }
        val slider = approval.findViewById<SlideToActView>(R.id.slideToAct)
        // Calls the slider's completion listener directly instead of dragging it.
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        // Waits while the slide screen is still shown, then expects SUCCESS.
        repeat(100) { if (viewModel.stateFlow.value.screen == Screen.SLIDE_TO_APPROVE) idle() }
        assertEquals(Screen.SUCCESS, viewModel.stateFlow.value.screen)
        // the approval took the link: the home screen does not open it again
        val again = open(MainSection.Home).get()
        // none() drains every started intent, so an approval intent anywhere in the queue would
        // fail the test.
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.component?.className == CameraAuthenticationActivity::class.java.name })
    }

    /** A link naming no channel id is a verifier's request: after login the home screen opens wallet validation with it. */
    @Test
    fun aChannelNameLinkOpensWalletValidationWithItFromTheHomeScreenAfterLogin() {
        // The request_uri value is percent-encoded, so it stays a single query parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("torberel://channels/verifier?request_uri=https%3A%2F%2Fverifier.example%2Fr1")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = context.packageManager.resolveActivity(link, 0)!!.activityInfo
        Robolectric.buildActivity(StartActivity::class.java, link.setClassName(context, target.name)).setup()
        idle()

        val home = open(MainSection.Home).get()
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == WalletValidationActivity::class.java.name }
        // The whole link string is handed on under "wallet_deeplink", so it must equal the link's
        // dataString.
        assertEquals(link.dataString, opened?.getStringExtra("wallet_deeplink"))
    }

    @Test
    fun aTapOnAChannelCardOpensTheChannel() {
        val main = open(MainSection.Home).get()
        main.onSectionSelected(MainSection.Channels)
        var name: android.view.View? = null
        // Polls up to 1000 rounds until a visible text reading "eKey" appears in the window.
        repeat(1000) { if (name == null) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(5); name = main.window.decorView.shown("eKey") } }
        // a finger on the card's name, through the window as the screen hands it a tap
        val at = IntArray(2).also { name!!.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 2f, at[1] + 2f, 0))
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChannelContentActivity::class.java.name, opened?.component?.className)
        // The channel is read back as a parcelable keyed by its class's simple name, "Channel".
        assertEquals("eKey", opened.getParcelableExtra<Channel>(Channel::class.java.simpleName)?.name)
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly; isShown also requires every ancestor to be visible.
     */
    private fun android.view.View.shown(text: String): android.view.View? = when {
        this is android.widget.TextView && isShown && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(text) }
        else -> null
    }

    /**
     * Collects the text of every TextView, visible or not, in depth-first order; buttons and edit
     * fields count as well, since they extend TextView.
     */
    private fun android.view.View.texts(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The home tab's bell sits in its toolbar with a badge that counts the stand-in's two notifications; a tap opens the notification centre. */
    @Test
    fun theHomeTabsBellCountsTheNotificationsAndOpensTheirCentre() {
        val main = open(MainSection.Home).get()
        var bell: android.view.View? = null
        // Waits up to 100 idle rounds for the toolbar and its notifications item to exist.
        repeat(100) { if (bell == null) { idle(); bell = main.getToolbar()?.findViewById(R.id.menuNotifications) } }
        // A badge is drawn as a drawable in the bell's overlay, so the overlay's private view
        // group and its drawable list are read by reflection.
        val overlay = android.view.ViewOverlay::class.java.getDeclaredField("mOverlayViewGroup").apply { isAccessible = true }.get(bell!!.overlay)
        fun badges() = (overlay.javaClass.getDeclaredField("mDrawables").apply { isAccessible = true }.get(overlay) as List<*>)
            .filterIsInstance<com.google.android.material.badge.BadgeDrawable>()
        // Idles until at least one badge is attached, for at most 200 rounds.
        repeat(200) { if (badges().isEmpty()) idle() }
        // Expects exactly one badge, showing 2.
        assertEquals(listOf(2), badges().map { it.number })
        bell!!.performClick()
        // any() scans the started intents until it finds the notification centre.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity::class.java.name })
    }
}
