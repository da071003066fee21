/*
 * Drives the login, sign-up and camera-approval screens through the real App, started by
 * Robolectric, against the backend that AppBackendTest provides. Each test builds an activity,
 * fills fields and clicks views. It then polls the main looper with awaitMain until the expected
 * fragment, dialog, started activity or view-model screen appears. Steps the JVM cannot perform
 * are played out in the test: a QR camera frame is built from a bitmap, the web page and browser
 * redirects are fetched with plain OkHttp, and the JavaScript bridge is invoked by reflection.
 * Results are then checked both on screen and through direct calls to the backend's user
 * endpoints.
 */
package dk.torberel.app.presentation.ui.login

import dk.torberel.app.AppBackendTest
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.ncorti.slidetoact.SlideToActView
import config.AppConfig
import dk.torberel.app.App
import dk.torberel.app.R
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen
import dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessFragment
import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordFragment
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import dk.torberel.app.presentation.ui.start.components.signup.NameMailComponentFragment
import dk.torberel.app.presentation.ui.start.components.signup.PasswordComponentFragment
import dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentFragment
import dk.torberel.app.storage.managers.UserManagerImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.junit.Test
import dk.torberel.app.presentation.ui.login.screens.PopupLoginActivity
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity
import dagger.hilt.android.EntryPointAccessors
import dk.torberel.feature.home.widget.WidgetDependencies
import org.junit.runner.RunWith
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.login.mitid.MitIdLoginFragment
import app.startup.WelcomeFragment
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserFragment
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity
import dk.torberel.app.push.PushJobsTest
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFragment as NgdpEnableMobileAccessFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import standin.barcode.ShadowBarcodeDetector

/** The login screens, started through the app and injected by its component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginScreensTest : AppBackendTest() {

    /**
     * Polls for up to ten seconds, idling the main looper and then sleeping 20 ms each round. On
     * timeout it returns silently, which is why an assertion usually follows.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A camera frame of a QR code: its luminance plane, as CameraX hands the analyzer a YUV_420_888 image. */
    private fun qrFrame(text: String, size: Int = 240): ImageProxy {
        // A size by size BitMatrix in which true marks a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Every plane reports pixel stride 1 and wraps its bytes directly.
        fun plane(bytes: ByteArray, stride: Int) = object : Image.Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // Byte i lies at x = i % size, y = i / size, so rows are contiguous with row stride
            // size. Dark is 0 and light is -1 (unsigned 255). Both chroma planes are a quarter of
            // the size, filled with -128 (unsigned 128, neutral chroma), with row stride size / 2.
            // For size 240 that makes a Y plane of 57600 bytes and U and V planes of 14400 bytes
            // each.
            override fun getPlanes() = arrayOf(plane(ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else -1 }, size),
                plane(ByteArray(size * size / 4) { -128 }, size / 2), plane(ByteArray(size * size / 4) { -128 }, size / 2))
            override fun close() {}
        }
        // The pixels are reachable only through getImage(). The proxy's own getPlanes() is empty.
        return object : ImageProxy {
            override fun close() {}
            override fun getImage() = image
            override fun getImageInfo() = object : ImageInfo { override fun getRotationDegrees() = 0 }
            override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
        }
    }

    /** ML Kit's barcode model is native (ShadowBarcodeDetector reads the frame instead). */
    @Test
    @Config(shadows = [ShadowBarcodeDetector::class], instrumentedPackages = ["com.google.mlkit.vision.common.internal"])
    fun aScannedSignInCodeIsApprovedBySliding() {
        // the other screen's sign-in page shows a code
        val appConfig = AppConfig()
        // Redirects are not followed, so the Location header can be read. The code is the text
        // between "code=" and the next "&": a location of "cb?code=abc&state=s1" yields "abc".
        val code = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(appConfig.authorizeUrl() + "?response_type=code&client_id=${appConfig.clientId}&redirect_uri=${appConfig.redirectUri}&state=s1&code_challenge=c1").build())
            .execute().use { it.header("Location")!! }.substringAfter("code=").substringBefore("&")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the phone starts ML Kit through its provider in the manifest; Robolectric starts no provider by itself
        val mlKit = app.packageManager.getProviderInfo(android.content.ComponentName(app, MlKitInitProvider::class.java), 0)
        // getInstance throws until ML Kit has been set up. runCatching turns that into a failure,
        // so the provider is set up only once per process.
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java, mlKit.authority)
        // Granted before the activity is built, so the screen can reach the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraAuthenticationActivity::class.java, Intent(app, CameraAuthenticationActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[CameraAuthenticationViewModel::class.java]
        // The frame must not be sent until the view model reports the camera screen.
        awaitMain { viewModel.stateFlow.value.screen == Screen.CAMERA }

        // the camera's part: a frame with the code reaches the analyzer that the screen bound to the camera
        val camera = activity.findViewById<androidx.camera.view.PreviewView>(R.id.cameraPreview).controller!!
        // The analyzer is read from the private field "analyzer" and called directly with a frame
        // encoding "type=code&code=" plus the code from 436.
        ReflectionHelpers.getField<ImageAnalysis.Analyzer>(camera, "analyzer").analyze(qrFrame("type=code&code=$code"))
        awaitMain { viewModel.stateFlow.value.screen == Screen.SLIDE_TO_APPROVE }
        val slider = activity.findViewById<SlideToActView>(R.id.slideToAct)
        // Calls the slider's listener directly, in place of a drag gesture.
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        // Waits only for any change away from the slider. The assertion at 456 then requires that
        // change to be SUCCESS and not any other screen.
        awaitMain { viewModel.stateFlow.value.screen != Screen.SLIDE_TO_APPROVE }

        assertEquals(Screen.SUCCESS, viewModel.stateFlow.value.screen)
    }

    /**
     * The fragment currently in contentFragmentFl.
     */
    private fun EnableBiometricActivity.shown() = supportFragmentManager.findFragmentById(R.id.contentFragmentFl)

    @Test
    fun enableBiometricAsksToActivateMobileAccessUntilItHasAPasswordThenAsksForThePassword() {
        // With no app password on the backend yet, the activation fragment must show.
        val activation = Robolectric.buildActivity(EnableBiometricActivity::class.java).setup().get()
        awaitMain { activation.shown() is EnableMobileAccessFragment }
        assertTrue(activation.shown() is EnableMobileAccessFragment)

        // Continue waits for a valid CPR and a password of eight with a letter and a digit, repeated exactly
        val continueButton = activation.findViewById<Button>(R.id.actionButton)
        activation.findViewById<EditText>(R.id.mobileCprEt).setText("0101901234")
        activation.findViewById<EditText>(R.id.mobilePasswordEt).setText("abcd1234")
        // The repeat differs from the password in its last digit, so Continue must stay disabled.
        activation.findViewById<EditText>(R.id.mobilePasswordRepeatEt).setText("abcd1235")
        // Lets the text watchers' posted work run before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(continueButton.isEnabled)
        activation.findViewById<EditText>(R.id.mobilePasswordRepeatEt).setText("abcd1234")
        awaitMain { continueButton.isEnabled }
        assertTrue(continueButton.isEnabled)
        // Continue sets the app password on the backend
        continueButton.performClick()
        // Asks the backend whether abcd1234 is now the app password. Polled until 204 because the
        // call made by Continue runs asynchronously.
        val verify = { OkHttpClient().newCall(Request.Builder().url(backend.rootUrl() + "api/user/mobileaccess/verify?password=abcd1234").post(ByteArray(0).toRequestBody()).build()).execute().use { it.code } }
        awaitMain { verify() == 204 }
        assertEquals(204, verify())

        // A direct POST to api/user/mobileaccess with the same password. After it, a freshly built
        // EnableBiometricActivity must open on the password step.
        OkHttpClient().newCall(Request.Builder().url(backend.rootUrl() + "api/user/mobileaccess?password=abcd1234").post(ByteArray(0).toRequestBody()).build()).execute().close()
        val overview = Robolectric.buildActivity(EnableBiometricActivity::class.java).setup().get()
        awaitMain { overview.shown() is MobileAccessPasswordFragment }
        assertTrue(overview.shown() is MobileAccessPasswordFragment)
    }

    @Test
    fun aKnownUserPicksTheirCardAndSignsInWithTheirPasswordIntoTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A saved user gives the start screen a card to show in the carousel.
        UserManagerImpl(app, Gson()).addUser(User(id = 1, name = "Anna Jensen", identity = "0101901234", primaryEmail = "anna@mail.test"))
        // Reports biometrics as available to the screens.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // StartActivity's own way to the user carousel, past the splash
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        val shown = { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // Both the fragment and its userLl view must exist before the click.
        awaitMain { shown() is UserCarouselComponentFragment && start.findViewById<View>(R.id.userLl) != null }

        start.findViewById<View>(R.id.userLl).performClick()
        awaitMain { shown() is LoginChooserFragment }
        // Shared with the popup test at 543. It ends by checking that MainActivity is started.
        signInWithPasswordIntoTheMainScreen(start)
    }

    @Test
    fun aNewPersonSignsUpWithNameMailAndPasswordAndIsSignedInAndShownThePendingSenders() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UserManagerImpl(app, Gson()).addUser(User(id = 1, name = "Anna Jensen", identity = "0101901234", primaryEmail = "anna@mail.test"))
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        val shown = { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // the splash's way to the sign-up steps: the carousel, told to, opens on the name-and-mail step
        start.setRootFragment(R.id.fragmentContainer, UserCarouselComponentFragment().apply { arguments = android.os.Bundle().apply { putBoolean(UserCarouselComponentFragment.getArgumentKey(), true) } })
        awaitMain { shown() is NameMailComponentFragment }
        // The name is typed into the field with id passwordField and the mail into emailField, as
        // this step's layout names them.
        start.findViewById<EditText>(R.id.passwordField).setText("Nora Holm")
        start.findViewById<EditText>(R.id.emailField).setText("nora@mail.test")
        start.findViewById<Button>(R.id.loginButton).performClick()

        awaitMain { shown() is PasswordComponentFragment }
        start.findViewById<EditText>(R.id.passwordEt).setText("nora2024x")
        // The same password goes into both fields, so the step can go on.
        start.findViewById<EditText>(R.id.passwordInput).setText("nora2024x")
        start.findViewById<Button>(R.id.actionButton).performClick()
        // the account is made and signed in while the step waits its second before the last step
        val state = EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java).appStateManager()
        // The app's state manager is taken from its Hilt entry point. The wait ends once the
        // current user has the new mail address.
        awaitMain { state.state?.currentUser?.primaryEmail == "nora@mail.test" }
        // Advances the looper clock by one second, past the step's delay, before waiting for the
        // completed fragment.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        awaitMain { shown() is CompletedComponentFragment }
        start.findViewById<Button>(R.id.button).performClick()

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured in the same call. A
        // second call would return the next intent or null.
        awaitMain { shadowOf(start).nextStartedActivity?.also { next = it } != null }
        // the senders waiting to send to the new account come first, then the main screen
        assertEquals(PendingActivity::class.java.name, next?.component?.className)
        // The whole response body is passed as the assertion message, so a failure shows it.
        val exists = OkHttpClient().newCall(Request.Builder().url(backend.rootUrl() + "api/user/email/exists?email=nora@mail.test").build()).execute().use { it.body!!.string() }
        assertTrue(exists, exists.contains("true"))
    }

    @Test
    fun theReLoginPopupSignsAKnownUserInWithTheirPasswordIntoTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UserManagerImpl(app, Gson()).addUser(User(id = 1, name = "Anna Jensen", identity = "0101901234", primaryEmail = "anna@mail.test"))
        // Built from the popup's own createIntent with the "email" argument and false.
        val popup = Robolectric.buildActivity(PopupLoginActivity::class.java, PopupLoginActivity.createIntent(app, "email", false)).setup().get()
        awaitMain { popup.supportFragmentManager.findFragmentById(R.id.popupLoginContainer) is LoginChooserFragment }
        signInWithPasswordIntoTheMainScreen(popup)
    }

    @Test
    fun aUserWhoLastSignedInWithMitIdSignsInOnItsWebPageAndGoesOnToMobileAccess() {
        signInOnTheMitIdPage(userWhoLastSignedInWithMitIdTapped())
    }

    @Test
    fun anImageThatFailsOnTheMitIdPageLeavesThePageShown() {
        val start = userWhoLastSignedInWithMitIdTapped()
        val shown = { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        val webView = { start.findViewById<WebView>(R.id.webView) }
        // Waits until the web view has loaded a URL, so the MitID page is in place.
        awaitMain { shown() is MitIdLoginFragment && webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        // the page loads, but one of its images does not
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(webView()).lastLoadedUrl + "/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The error object is null. After onPageFinished, the web view must still be visible.
        shadowOf(webView()).webViewClient.onReceivedError(webView(), image, null)
        shadowOf(webView()).webViewClient.onPageFinished(webView(), shadowOf(webView()).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView().visibility)
    }

    /** The start screen, with the seeded user (who last signed in with MitID) tapped in its carousel. */
    private fun userWhoLastSignedInWithMitIdTapped(): StartActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UserManagerImpl(app, Gson()).addUser(User(id = 1, name = "Anna Jensen", identity = "0101901234", primaryEmail = "anna@mail.test"))
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        // as an earlier MitID sign-in left it
        start.userSettingsManager.apply { get(1).lastLoginProviderId = "mitid"; saveAll() }
        awaitMain { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is UserCarouselComponentFragment && start.findViewById<View>(R.id.userLl) != null }
        start.findViewById<View>(R.id.userLl).performClick()
        return start
    }

    /** The MitID page in the start screen's web view signs the seeded user in, on to mobile access. */
    private fun signInOnTheMitIdPage(start: StartActivity) {
        val shown = { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        val webView = { start.findViewById<WebView>(R.id.webView) }
        awaitMain { shown() is MitIdLoginFragment && webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        // the web view's part: the MitID page hands its web token to the page's LoginJSI object
        val page = OkHttpClient().newCall(Request.Builder().url(shadowOf(webView()).lastLoadedUrl).build()).execute().use { it.body!!.string() }
        val bridge = shadowOf(webView()).getJavascriptInterface("LoginJSI")
        // The bridge is the object registered under "LoginJSI". Its onToken is made accessible and
        // invoked with the token, as the page's script would call it.
        bridge.javaClass.getDeclaredMethod("onToken", String::class.java).apply { isAccessible = true }
            .invoke(bridge, page.substringAfter("onToken(\"").substringBefore("\""))

        // Either mobile-access fragment is accepted. Which one appears depends on the user's
        // mobile-access state.
        awaitMain { shown() is NgdpEnableMobileAccessFragment || shown() is NgdpMobileAccessLoginFragment }
        assertTrue(shown().toString(), shown() is NgdpEnableMobileAccessFragment || shown() is NgdpMobileAccessLoginFragment)
        val state = EntryPointAccessors.fromApplication(start.application, WidgetDependencies::class.java).appStateManager()
        // The signed-in user must be the seeded user with id 1.
        assertEquals(1, state.state?.currentUser?.id)
    }

    @Test
    fun theMitIdLoginComesBackFromTheBrowserThroughTheRedirectLinkAndGoesOnToMobileAccess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the phone's browser, which shows custom tabs (its tab service is not bound here)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } })
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val login = Robolectric.buildActivity(NgdpLoginActivity::class.java, Intent(app, NgdpLoginActivity::class.java)).setup()
        var tab: Intent? = null
        // The first started activity is the browser intent. Its data is the authorize URL.
        awaitMain { shadowOf(login.get()).nextStartedActivity?.also { tab = it } != null }
        // Paused and stopped, as when the browser covers the activity.
        login.pause().stop()
        // the browser's part: the authorize page redirects to the app's link with the code
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(tab!!.data.toString()).build()).execute().use { it.header("Location")!! }

        // the phone hands the link to the activity whose filter takes it, the running one by its launch mode
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolved as the system would resolve it. The link must land on NgdpLoginActivity with
        // launch mode singleTask, so it reaches the running instance through onNewIntent.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(NgdpLoginActivity::class.java.name, target.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        // The link is delivered to the existing controller, and the activity comes back to the
        // foreground as it would on returning from the browser.
        login.newIntent(link.setClassName(app, target.name)).restart().resume()
        val shown = { login.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        awaitMain { shown() is NgdpEnableMobileAccessFragment || shown() is NgdpMobileAccessLoginFragment }
        assertTrue(shown().toString(), shown() is NgdpEnableMobileAccessFragment || shown() is NgdpMobileAccessLoginFragment)
        // the login fragment keeps "tab opened" in its class until it is detached
        login.pause().stop().destroy()
    }

    /** Anna's e-mail and password typed into the shown log-on form, which signs her in into the main screen. */
    private fun signInWithPasswordIntoTheMainScreen(screen: android.app.Activity) {
        // Fills the form with the seeded user's mail and the password "secret" and submits it.
        screen.findViewById<EditText>(R.id.emailInput).setText("anna@mail.test")
        screen.findViewById<EditText>(R.id.passwordInput).setText("secret")
        screen.findViewById<Button>(R.id.formSubmitButton).performClick()
        var next: Intent? = null
        // The captured intent must open MainActivity.
        awaitMain { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    /** A person with no saved user: the welcome screen's button opens the new user's log-on choices. */
    private fun newUserChoices(): StartActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No user is added, so the start screen opens on the welcome fragment.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        val shown = { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        awaitMain { shown() is WelcomeFragment && start.findViewById<View>(R.id.imageActionButton) != null }
        start.findViewById<View>(R.id.imageActionButton).performClick()
        // Waits until the secondary button has its listener, so the clicks made after this helper
        // returns reach a wired-up button.
        awaitMain { (shown() as? NewUserFragment)?.view?.findViewById<View>(R.id.secondaryButton)?.hasOnClickListeners() == true }
        return start
    }

    @Test
    fun aNewUserLogsOnWithEmailFromTheWelcomeScreenIntoTheMainScreen() {
        val start = newUserChoices()
        start.findViewById<Button>(R.id.primaryButton).performClick()
        // The primary button opens a dialog first. Its positive button leads on to the log-on
        // form.
        awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LoginChooserFragment }
        // the form's fields and its button one under another
        val (mail, password, submit) = listOf(R.id.emailInput, R.id.passwordInput, R.id.formSubmitButton).map { start.findViewById<View>(it) }
        // Views report zero positions until they are laid out, so the layout is awaited before the
        // order is compared.
        awaitMain { submit.height > 0 }
        // Mail above password above button, compared edge to edge.
        assertTrue(mail.bottom <= password.top && password.bottom <= submit.top)
        signInWithPasswordIntoTheMainScreen(start)
    }

    @Test
    fun aNewUserLogsOnWithMitIdFromTheWelcomeScreenOnItsWebPage() {
        val start = newUserChoices()
        // The secondary button leads to the MitID web page.
        start.findViewById<Button>(R.id.secondaryButton).performClick()
        signInOnTheMitIdPage(start)
    }

    @Test
    fun aSavedUserRemovedOnTheCarouselIsGoneFromIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val users = UserManagerImpl(app, Gson())
        users.addUser(User(id = 1, name = "Anna Jensen"))
        users.addUser(User(id = 2, name = "Bo Nielsen"))
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        val pager = { start.findViewById<androidx.viewpager.widget.ViewPager>(R.id.onboarding_pager) }
        // With two saved users the pager holds three pages. It must hold two after the removal.
        awaitMain { pager()?.adapter?.count == 3 && start.findViewById<View>(R.id.removeUserIv) != null }

        // Clicks the first remove button found. The dialog it opens is confirmed on the next
        // lines.
        start.findViewById<View>(R.id.removeUserIv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { pager()?.adapter?.count == 2 }

        assertEquals(2, pager()?.adapter?.count)
        // A fresh UserManagerImpl reads the saved users back, proving the removal reached storage.
        assertEquals(1, UserManagerImpl(app, Gson()).getUsers().size)
    }

    /** Firebase's part is played by PushJobsTest.IssuedToken: the token it issues to this installation. */
    @Test
    @Config(shadows = [PushJobsTest.IssuedToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun allowingNotificationsAfterLoginTurnsPushOnForTheUserAndOpensTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before the activity is built, so allowing notifications needs no prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val activation = Robolectric.buildActivity(ActivateNotificationsActivity::class.java, Intent(app, ActivateNotificationsActivity::class.java)).setup().get()
        activation.findViewById<Button>(R.id.actionButton).performClick()

        var next: Intent? = null
        awaitMain { shadowOf(activation).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The backend's notification settings for the user must now contain "push":true.
        val settings = OkHttpClient().newCall(Request.Builder().url(backend.rootUrl() + "api/user/notifications").build()).execute().use { it.body!!.string() }
        assertTrue(settings, settings.contains("\"push\":true"))
    }

    @Test
    fun aWrongAppPasswordShowsTheIncorrectPasswordErrorAndTheThirdAsksForANewPassword() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UserManagerImpl(app, Gson()).addUser(User(id = 1, name = "Anna Jensen", identity = "0101901234", primaryEmail = "anna@mail.test"))
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("noboot", true)).setup().get()
        // where the start goes for a user whose mobile access is active
        start.showMobileAccess(true)
        // The start screen must show the mobile-access login fragment.
        awaitMain { start.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NgdpMobileAccessLoginFragment }
        // the password field above its button, not under it
        awaitMain { start.findViewById<View>(R.id.messageButton).height > 0 }
        assertTrue(start.findViewById<View>(R.id.messageFormInput).bottom <= start.findViewById<View>(R.id.messageButton).top)

        // abcd9999 is not the app password, so the first try must show the incorrect-password
        // dialog.
        start.findViewById<EditText>(R.id.messageFormInput).setText("abcd9999")
        start.findViewById<Button>(R.id.messageButton).performClick()
        awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's message must equal the app's translation text for an incorrect password.
        assertEquals(dk.torberel.app.domain.models.Translation.mobileaccess.incorrectPasswordText, dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())

        val repeat = start.findViewById<EditText>(R.id.messageFormSubtitleInput)
        // Attempts 2 and 3 each type the wrong password again. The repeat field must be hidden
        // after the second attempt and visible after the third.
        for (attempt in 2..3) {
            // The number of dialogs shown so far. A new one, or the repeat field becoming visible,
            // ends the wait.
            val shownBefore = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
            start.findViewById<EditText>(R.id.messageFormInput).setText("abcd9999")
            start.findViewById<Button>(R.id.messageButton).performClick()
            awaitMain { org.robolectric.shadows.ShadowDialog.getShownDialogs().size > shownBefore || repeat.visibility == View.VISIBLE }
            assertEquals(attempt == 3, repeat.visibility == View.VISIBLE)
        }
    }
}
