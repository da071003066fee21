package dk.torberel.app.mail

import dk.torberel.app.AppBackendTest
import android.widget.Button
import android.view.ViewGroup
import dk.torberel.app.App
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponent
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** The mail screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MailScreensTest : AppBackendTest() {

    @Test
    fun messageHeldBackForAReceiptShowsTheReceiptStepAndOpensOnceAnswered() {
        val loan = Message.TorberelMessage(id = "5004", subject = "", unread = true, received = Date(), fId = "30")
        val intent = MessageOpeningActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), loan)
        val activity = Robolectric.buildActivity(MessageOpeningActivity::class.java, intent).setup().get()

        idleMainLooperUntil { activity.supportFragmentManager.fragments.any { it is ReceiptComponent && it.view != null } }
        val step = activity.supportFragmentManager.fragments.filterIsInstance<ReceiptComponent>().single()
        ((step.view as ViewGroup).getChildAt(1) as Button).performClick()

        idleMainLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** Runs the main looper until [done], for ten seconds at most. */
    private fun idleMainLooperUntil(done: () -> Boolean) {
        repeat(1000) { if (done()) return; Thread.sleep(10); ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
    }
}
