package dk.torberel.app.presentation.ui.login

import dk.torberel.app.AppBackendTest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.ncorti.slidetoact.SlideToActView
import config.AppConfig
import dk.torberel.app.App
import dk.torberel.app.R
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login screens, started through the app and injected by its component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginScreensTest : AppBackendTest() {

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun scannedSignInCodeIsApprovedBySliding() {
        // the other screen's sign-in page shows a code; the camera hands its decoded payload over
        val appConfig = AppConfig()
        val code = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(appConfig.authorizeUrl() + "?response_type=code&client_id=${appConfig.clientId}&redirect_uri=${appConfig.redirectUri}&state=s1&code_challenge=c1").build())
            .execute().use { it.header("Location")!! }.substringAfter("code=").substringBefore("&")
        val activity = Robolectric.buildActivity(CameraAuthenticationActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[CameraAuthenticationViewModel::class.java]

        viewModel.onPermissionResult(true)
        viewModel.onDecodeResult("type=code&code=$code")
        awaitMain { viewModel.stateFlow.value.screen == Screen.SLIDE_TO_APPROVE }
        val slider = activity.findViewById<SlideToActView>(R.id.slideToAct)
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        awaitMain { viewModel.stateFlow.value.screen != Screen.SLIDE_TO_APPROVE }

        assertEquals(Screen.SUCCESS, viewModel.stateFlow.value.screen)
    }
}
