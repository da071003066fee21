package dk.torberel.app.push

import androidx.core.os.bundleOf
import dk.torberel.app.domain.models.notification.MessageNotification
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.notification.PushNotificationStore

/** A tapped push: the handler screen's presenter keeps its data for the home screen to open. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    @Test
    fun tappedMessagePushIsKeptForTheHomeScreenOnce() {
        val pending = PushNotificationStore()
        // the extras the service put in the tap's intent: the push's data pairs
        val extras = bundleOf(
            "action" to "message", "userId" to "1", "notificationId" to "n1",
            "message" to """{"id":"m1","folderId":"1","customerId":1}"""
        )

        NotificationHandlerPresenter(pending).checkForNotificationData(extras)

        val opened = pending.pop() as MessageNotification
        assertEquals("m1", opened.message.id)
        assertEquals(1, opened.userId)
        assertNull(pending.pop())
    }
}
