/*
 * Drives the start screen's mobile-access login and both app-password resets through Robolectric
 * activities, against the backend that AppBackendTest provides. Before each test, the setup saves
 * a user, makes it the app state and sets the app password on the backend over HTTP, so each test
 * starts signed in with mobile access enabled. The helpers build on each other: mobileAccessLogin
 * opens StartActivity and waits for the login fragment, loginWithAppPassword types the password
 * and presses the button, and nextScreen runs the main looper until another activity is started.
 * Backend checks go through post, which returns only the HTTP status code.
 */
package dk.torberel.app.presentation.ui.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di.ResourceIds
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import dk.torberel.app.App
import dk.torberel.app.AppBackendTest
import dk.torberel.app.R
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFragment
import dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment
import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordFragment
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import dk.torberel.app.storage.managers.UserManagerImpl
import dk.torberel.feature.home.widget.WidgetDependencies
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn
import android.hardware.biometrics.BiometricPrompt
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Log in with the app password on the mobile-access screen, as the start shows it to a signed-in user whose mobile
 * access is active: the device is activated with a key from the keystore (the host's part is played by
 * AndroidKeyStoreStandIn), then the notifications prompt or the main screen follows. Also the app password replaced,
 * on the login screen or from the security settings' mobile-access screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MobileAccessLoginTest : AppBackendTest() {

    /**
     * A getter, so each use asks ApplicationProvider again and gets the application Robolectric
     * set up for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Checks the condition and idles the main looper between checks, so posted work and resumed
     * coroutines get to run. After ten seconds it returns without failing, and the assertion that
     * follows reports the timeout. If done is already true, the looper is not run at all.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Sends a POST with an empty body to the backend root URL plus path, and returns only the
     * status code; use closes the response. The data travels in query parameters, such as the
     * password in the setup and in the verify checks.
     */
    private fun post(path: String) =
        OkHttpClient().newCall(Request.Builder().url(backend.rootUrl() + path).post(ByteArray(0).toRequestBody()).build()).execute().use { it.code }

    @Before
    fun signedInWithMitId() {
        // Installed before anything else, so the keystore the device activation needs is present
        // in this JVM.
        AndroidKeyStoreStandIn.install()
        val user = User(id = 1, name = "Anna Jensen", identity = "0101901234", primaryEmail = "anna@mail.test")
        // The user gets id 1, the id the first test uses to read this user's settings.
        UserManagerImpl(app, Gson()).addUser(user)
        // as the MitID login leaves it, with the app password set when mobile access was enabled
        EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java).appStateManager().setState(AppState(user))
        // The status code is ignored here. A setup that failed shows up only later, as a wrong
        // next screen or a failing verify.
        post("api/user/mobileaccess?password=abcd1234")
    }

    private fun mobileAccessLogin(): StartActivity {
        // setup() takes the activity to resumed. The fragment that showMobileAccess places in the
        // container appears only after the main looper runs, hence the wait.
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        start.showMobileAccess(true)
        awaitMain { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NgdpMobileAccessLoginFragment }
        return start
    }

    /**
     * Returns the class name of the next activity started, or null if none starts within the wait.
     * A biometric prompt shown in the meantime is cancelled on each pass, so the flow can get past
     * it.
     */
    private fun StartActivity.nextScreen(): String? {
        var next: Intent? = null
        awaitMain {
            // the host's prompt to store the login for biometric sign-in: the user declines it
            if (ShadowBiometricPrompt.getCurrentPrompt() != null) ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "declined")
            // nextStartedActivity takes the intent off the shadow's queue, so it is kept in next
            // the first time it is non-null.
            shadowOf(this).nextStartedActivity?.also { next = it } != null
        }
        return next?.component?.className
    }

    /**
     * By default it opens a fresh login screen; the first test passes in one it has already
     * prepared.
     */
    private fun loginWithAppPassword(start: StartActivity = mobileAccessLogin()): String? {
        start.findViewById<EditText>(R.id.messageFormInput).setText("abcd1234")
        start.findViewById<Button>(R.id.messageButton).performClick()
        return start.nextScreen()
    }

    /**
     * The first login leads to the notifications prompt. Once user 1's settings mark the prompt as
     * shown, a second login on a new start screen leads straight to MainActivity.
     */
    @Test
    fun theRightAppPasswordActivatesTheDeviceAndAsksToAllowNotificationsUntilTheUserHasAnswered() {
        assertEquals(ActivateNotificationsActivity::class.java.name, loginWithAppPassword())

        // as the notifications prompt records an answer
        val again = mobileAccessLogin()
        // Changes user 1's settings and writes them with saveAll, so the second login reads the
        // answered state.
        again.userSettingsManager.apply { get(1).hasBeenShownActivatePush = true; saveAll() }
        assertEquals(MainActivity::class.java.name, loginWithAppPassword(again))
    }

    @Test
    fun aForgottenAppPasswordIsReplacedOnTheLoginScreenAndTheLoginGoesOn() {
        val start = mobileAccessLogin()
        // The forgot-password menu item brings up the reset form; its two fields take the new
        // password and its repeat.
        shadowOf(start).clickMenuItem(ResourceIds.forgotPasswordItem)
        start.findViewById<EditText>(R.id.messageFormInput).setText("efgh5678")
        start.findViewById<EditText>(R.id.messageFormSubtitleInput).setText("efgh5678")
        start.findViewById<Button>(R.id.messageButton).performClick()

        assertEquals(ActivateNotificationsActivity::class.java.name, start.nextScreen())
        // A 204 from the verify endpoint shows that the backend now accepts the new password.
        assertEquals(204, post("api/user/mobileaccess/verify?password=efgh5678"))
    }

    @Test
    fun theAppPasswordIsResetFromTheMobileAccessScreenOfTheSecuritySettings() {
        // as a sign-in with NemID leaves it
        EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java).appStateManager().state!!.currentSettings = UserSettings(1, lastLoginProviderId = "nemid")
        val overview = Robolectric.buildActivity(EnableBiometricActivity::class.java).setup().get()
        val toolbar = { overview.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar) }
        // The wait needs both the password fragment and a toolbar menu with exactly one item,
        // because that item is invoked next.
        awaitMain { overview.supportFragmentManager.findFragmentById(R.id.contentFragmentFl) is MobileAccessPasswordFragment && toolbar()?.menu?.size() == 1 }

        (toolbar().menu.getItem(0) as androidx.appcompat.view.menu.MenuItemImpl).invoke()
        // Waits until the reset fragment has a view, because its input fields are looked up next.
        awaitMain { overview.supportFragmentManager.fragments.any { it is ResetMobileAccessPasswordFragment && it.view != null } }
        // The new password goes into both fields, emailInput included.
        overview.findViewById<EditText>(R.id.emailInput).setText("efgh5678")
        overview.findViewById<EditText>(R.id.passwordInput).setText("efgh5678")
        overview.findViewById<Button>(R.id.submitButton).performClick()

        // back on the password screen, the new password typed in
        awaitMain { overview.supportFragmentManager.fragments.none { it is ResetMobileAccessPasswordFragment } }
        assertTrue(overview.supportFragmentManager.findFragmentById(R.id.contentFragmentFl) is MobileAccessPasswordFragment)
        // The enabled action button is what the test takes as the new password having been filled
        // into the password screen.
        assertTrue(overview.findViewById<Button>(R.id.actionButton).isEnabled)
        assertEquals(204, post("api/user/mobileaccess/verify?password=efgh5678"))
    }
}
