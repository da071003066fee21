package dk.torberel.app

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.startup.WelcomeFragment
import android.view.View
import android.widget.Button
import android.widget.TextView
import dk.torberel.app.domain.managers.NotificationChannelStore
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import dk.torberel.feature.home.widget.WidgetDependencies
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import resources.ResourceIds
import java.time.Duration

/** The start as a phone runs it: the manifest's App, then the launcher StartActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartTest : AppBackendTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun launch(screenLock: Boolean): StartActivity {
        // Set before the activity is built, because the start reads the screen-lock state while it
        // runs.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(screenLock)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        // the start's requests run on the interactors' threads
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return activity
    }

    @Test
    fun freshInstallGoesFromTheSplashToTheWelcomeScreen() {
        // Confirms that @Config made the manifest's App the running application, which the other
        // tests depend on.
        assertTrue(app is App)
        val activity = launch(screenLock = true)
        // With no saved user and a screen lock, the start ends on the welcome fragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is WelcomeFragment)
        // the logo and the log-on button; the title and subtitle are the debug build's entries only
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.imageTitleText).visibility)
        assertEquals("logonButton", activity.findViewById<Button>(R.id.imageActionButton).text.toString())
    }

    @Test
    fun aStoredLanguageTheAppNoLongerOffersDoesNotCrashTheStart() {
        // commit writes synchronously, so the stored language is in place before App and the start
        // read it.
        app.getSharedPreferences("appprefs", android.content.Context.MODE_PRIVATE).edit().putString("LANGUAGE_PREF_KEY", "fr").commit()
        // a phone ends the app on an exception that reaches the main thread
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Replaced so an exception reaching this thread is collected rather than lost; the finally
        // restores the old handler even if launch throws.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = try { launch(screenLock = true) } finally { thread.uncaughtExceptionHandler = handler }
        // Compared with an empty list, so any collected crash appears in the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(activity.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is WelcomeFragment)
    }

    @Test
    fun aSavedUserIsShownOnTheCarouselAtTheStart() {
        // Saved before launch, so the start finds one user and shows the carousel instead of the
        // welcome screen.
        EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java).userManager().addUser(User(id = 1, name = "Anna Jensen"))
        val activity = launch(screenLock = true)
        assertTrue(activity.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is UserCarouselComponentFragment)
        assertEquals("Anna Jensen", activity.findViewById<TextView>(R.id.nameTv).text.toString())
    }

    @Test
    fun aLinkOpenedWhileTheStartRunsIsTheOneItHandles() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val start = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        // Delivered after setup, while the start is still running, as a link opened from outside
        // would be.
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("torberel://subscriptions/42")))
        // Read through reflection from the presenter's private field, to check that the link is
        // the one it kept.
        val links = ReflectionHelpers.getField<NotificationChannelStore>(start.get().presenter, "deeplinkRepository")
        assertEquals("torberel://subscriptions/42", links.getSubscriptionId().value)
    }

    @Test
    fun withoutAScreenLockTheAppClosesAtTheSecurityDialog() {
        val activity = launch(screenLock = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click posted, which is where the activity finishes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedInUserGoesFromTheStartToTheMainScreen() = runBlocking {
        val deps = EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java)
        val config = deps.appConfig()
        // the browser's part of the MitID sign-in; the token manager trades the code, keeps the session's token and sets the signed-in user
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(
            config.authorizeUrl() + "?response_type=code&client_id=${config.clientId}&redirect_uri=${config.redirectUri}&state=s1&code_challenge=c1"
        ).build()).execute().use { it.header("Location")!! }
        // The code is the text between "code=" and the next "&", or the end of the URL. "verifier"
        // is passed along with the fixed challenge sent above.
        val signedIn = deps.digstAccessTokenManager().fetch(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        deps.digstAccessTokenManager().storeToken(signedIn.ngdpToken)
        // The !! operators throw if fetch left no state or no current user, so the test fails here
        // rather than at launch.
        deps.userManager().addUser(deps.appStateManager().state!!.currentUser!!)

        val activity = launch(screenLock = true)

        // Reading nextStartedActivity takes the started intent off the queue; MainActivity must be
        // the first one started.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun turningTheScreenLongAfterComingBackKeepsTheSession() {
        // A plain FragmentActivity, so only what the application does around any activity's
        // lifecycle is exercised.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // to the background and straight back, then six minutes of use before the screen is turned
        screen.pause().stop()
        screen.restart().resume()
        // Advances the looper clock by six minutes and runs every task that comes due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        // the turn: the screen stops as a configuration change, and its new instance starts
        ReflectionHelpers.setField(screen.get(), "mChangingConfigurations", true)
        screen.pause().stop()
        // A new instance, as the system creates after a rotation.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Null means nothing started another screen during the background trip, the six minutes,
        // or the turn.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
