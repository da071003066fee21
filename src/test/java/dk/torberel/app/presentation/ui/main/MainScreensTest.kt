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

/** The main screen's own jobs, started through the app and injected by its component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun feedbackIsSentAndTheFormCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(dk.torberel.app.R.id.panelInput).setText("the app is fine")
        activity.findViewById<Button>(dk.torberel.app.R.id.panelButton).performClick()
        repeat(20) { if (!activity.isFinishing) { Thread.sleep(50); idle() } }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun overlayHandsBackTheChosenAction() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = OverlayActivity.createIntent(app, listOf(OverlayAction(OverlayScreen.PRINT), OverlayAction(OverlayScreen.SHARE)))
        val activity = Robolectric.buildActivity(OverlayActivity::class.java, intent).setup().get()
        val buttons = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        assertEquals(2, buttons.childCount)
        buttons.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(OverlayScreen.SHARE, shadowOf(activity).resultIntent.getSerializableExtra("res"))
        assertTrue(activity.isFinishing)
    }
}
