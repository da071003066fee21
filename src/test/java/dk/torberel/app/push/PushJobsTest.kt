package dk.torberel.app.push

import android.app.Application
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import dk.torberel.app.App
import dk.torberel.app.domain.MyFirebaseMessagingService
import dk.torberel.app.domain.models.notification.MessageNotification
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.notification.PushNotificationStore

/** A tapped push: the handler screen's presenter keeps its data for the home screen to open. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    // the push's data pairs, as the service puts them in the tap's intent
    private val data = mapOf(
        "action" to "message", "userId" to "1", "notificationId" to "n1",
        "message" to """{"id":"m1","folderId":"1","customerId":1}"""
    )

    @Test
    fun tappedMessagePushIsKeptForTheHomeScreenOnce() {
        val pending = PushNotificationStore()

        NotificationHandlerPresenter(pending).checkForNotificationData(bundleOf(*data.toList().toTypedArray()))

        val opened = pending.pop() as MessageNotification
        assertEquals("m1", opened.message.id)
        assertEquals(1, opened.userId)
        assertNull(pending.pop())
    }

    /** Firebase's part: a push handed to the app's service shows a notification; its tap opens the app. */
    @Test
    fun pushShowsNotificationWhoseTapOpensTheAppAndDeletePushCancelsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(data).build())

        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(NotificationHandlerActivity::class.java.name, tap.component?.className)
        assertEquals(data["message"], tap.getStringExtra("message"))
        val handler = Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).setup().get()
        assertTrue(handler.isFinishing)
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)?.component, shadowOf(app).nextStartedActivity.component)

        service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(mapOf("action" to "delete", "notificationId" to "n1")).build())
        assertEquals(0, notifications.allNotifications.size)
    }
}
