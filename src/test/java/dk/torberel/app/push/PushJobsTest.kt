package dk.torberel.app.push

import android.app.Application
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import dk.torberel.app.App
import dk.torberel.app.AppBackendTest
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.feature.home.widget.WidgetDependencies
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import push.notification.PushNotificationStore

/** A tapped push: the handler screen's presenter keeps its data for the home screen to open. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest : AppBackendTest() {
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

    /** Firebase's part: the token it issued to this installation, which the app reads back after onNewToken. */
    @Implements(FirebaseMessaging::class)
    class IssuedToken {
        @Implementation fun getToken(): Task<String> = Tasks.forResult(TOKEN)

        companion object {
            @JvmStatic @Implementation fun getInstance(): FirebaseMessaging = Shadow.newInstanceOf(FirebaseMessaging::class.java)
        }
    }

    @Test
    @Config(shadows = [IssuedToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun newTokenIsRegisteredForTheSignedInUsersMailbox() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        val deps = EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java)
        val config = deps.appConfig()
        // the MitID sign-in (the browser's part), then the user's push setting and Digital Post consent
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val redirect = http.newCall(Request.Builder().url(
            config.authorizeUrl() + "?response_type=code&client_id=${config.clientId}&redirect_uri=${config.redirectUri}&state=s1&code_challenge=c1"
        ).build()).execute().use { it.header("Location")!! }
        val signedIn = deps.digstAccessTokenManager().fetch(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        deps.digstAccessTokenManager().storeToken(signedIn.ngdpToken)
        deps.appStateManager().state!!.loginState!!.token = signedIn.accessToken
        fun put(method: String, path: String, body: String) = http.newCall(Request.Builder().url(backend.rootUrl() + path)
            .header("Authorization", "Bearer ${signedIn.accessToken!!.access_token}")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        put("PUT", "api/user/notifications/push", """{"pushEnabled":true}""")
        put("POST", "api/consents/ngdp", """{"register":true}""")

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken(TOKEN)

        val pushManager: PushNotificationManager = service.pushNotificationManager
        val until = System.currentTimeMillis() + 10_000
        while (!pushManager.isPushEnabled() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(pushManager.isPushEnabled())
        val mailbox = JSONObject(http.newCall(Request.Builder().url(backend.rootUrl() + "mailboxservice/v2/mailboxes/mb-1").build()).execute().body!!.string())
        val subscription = mailbox.getJSONObject("access").getJSONArray("pushNotificationSubscriptions").getJSONObject(0)
        assertEquals(TOKEN, subscription.getString("deviceToken"))
    }

    companion object {
        private const val TOKEN = "fcm-token-2"
    }
}
