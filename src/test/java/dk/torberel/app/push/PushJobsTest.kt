/*
 * Follows a push through the app. The messaging service turns a data push into a notification. The
 * tap's intent goes through NotificationHandlerActivity and its presenter into
 * PushNotificationStore, where the home screen picks it up and opens the message through
 * MessageOpeningActivity onto MessageActivity. Pushes are built with RemoteMessage.Builder and
 * passed straight to onMessageReceived. Notifications are read through the NotificationManager
 * shadow, and taps are replayed by building activities from each PendingIntent's saved intent.
 * Separate tests cover the notification center's list and the token registration after onNewToken,
 * where IssuedToken makes FirebaseMessaging return the fixed TOKEN.
 */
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ResourceIds
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.login.User
import org.robolectric.shadows.ShadowDialog

/** A tapped push: the handler screen's presenter keeps its data for the home screen to open. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest : AppBackendTest() {
    // the push's data pairs, as the service puts them in the tap's intent
    private val data = mapOf(
        "action" to "message", "userId" to "1", "notificationId" to "n1",
        "message" to """{"id":"m1","folderId":"1","customerId":1}"""
    )

    /**
     * Uses the presenter alone, with a fresh store, so no activity or service is involved.
     */
    @Test
    fun tappedMessagePushIsKeptForTheHomeScreenOnce() {
        val pending = PushNotificationStore()

        // The map's pairs are spread into a Bundle of string extras, the form the tap's intent
        // carries.
        NotificationHandlerPresenter(pending).checkForNotificationData(bundleOf(*data.toList().toTypedArray()))

        // pop returns and removes the stored notification. The cast fails if the push was parsed
        // as another kind.
        val opened = pending.pop() as MessageNotification
        assertEquals("m1", opened.message.id)
        // The "1" string from the push data is parsed into the Int user id.
        assertEquals(1, opened.userId)
        // A second pop finds nothing, so the push is handed out only once.
        assertNull(pending.pop())
    }

    /** Firebase's part: a push handed to the app's service shows a notification; its tap opens the app. */
    @Test
    fun pushShowsNotificationWhoseTapOpensTheAppAndDeletePushCancelsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No @Config names the application here, so this checks that the manifest's App class is
        // the one running.
        assertTrue(app is App)
        // create runs the service's onCreate, which its dependencies need before a message can be
        // handled.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(data).build())

        // Exactly one notification is expected. Its PendingIntent's saved intent is what a tap
        // would start.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(NotificationHandlerActivity::class.java.name, tap.component?.className)
        // The message extra carries the push's raw JSON string unchanged.
        assertEquals(data["message"], tap.getStringExtra("message"))
        val handler = Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).setup().get()
        // The handler finishes itself during setup after handing the data on.
        assertTrue(handler.isFinishing)
        // Next the handler starts the app's launcher activity.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)?.component, shadowOf(app).nextStartedActivity.component)

        // A delete push names the notification by the same notificationId "n1".
        service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(mapOf("action" to "delete", "notificationId" to "n1")).build())
        // The earlier notification is cancelled.
        assertEquals(0, notifications.allNotifications.size)
    }

    /** Two pushes shown at once: each notification's tap carries its own message. */
    @Test
    fun eachOfTwoPushesTapCarriesItsOwnMessage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Map plus keeps the right-hand values, so only notificationId and message differ from the
        // first push.
        val second = data + mapOf("notificationId" to "n2", "message" to """{"id":"5002","folderId":"10","customerId":1}""")
        for (push in listOf(data, second)) service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(push).build())

        val taps = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { shadowOf(it.contentIntent).savedIntent }
        // Compared as sets, the order of the notifications does not matter, but the check still
        // fails if both taps carry the same message.
        assertEquals(setOf(data["message"], second["message"]), taps.map { it.getStringExtra("message") }.toSet())
    }

    /** A tapped message push: the app opens on the home screen, which opens the message through its opening checks onto its screen. */
    @Test
    fun tappedMessagePushOpensTheMessageOnItsScreen() {
        // The message ids here point at a message the backend can serve with a body.
        val content = messageScreenOpenedByPush(data + ("message" to """{"id":"5002","folderId":"10","customerId":1}"""))
        // Idles up to 500 rounds until the body text appears. The assertions below report a
        // failure if it never does.
        repeat(500) { if (content.texts().none { it.startsWith("Household waste is collected") }) idle() }

        assertTrue("Waste collection dates" in content.texts())
        assertTrue(content.texts().any { it.startsWith("Household waste is collected") })
    }

    /** A tapped Digital Post push of the user's own mailbox: the message screen shows the message's body, fetched by its ids. */
    @Test
    fun tappedDigitalPostPushOpensTheMessageWithItsBody() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Signs in user 1, whose mailbox "mb-1" the push names.
        EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java).appStateManager().setState(AppState(User(id = 1, name = "Anna Jensen")))
        // the user has joined Digital Post
        OkHttpClient().newCall(Request.Builder().url(backend.rootUrl() + "api/consents/ngdp")
            .post("""{"register":true}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

        // A Digital Post push has no action. It names a mailbox and a message id instead.
        val content = messageScreenOpenedByPush(mapOf("userId" to "1", "notificationId" to "n3", "mailboxId" to "mb-1", "messageId" to "ng-1"))
        // Waits up to 300 rounds for the fetched body to show.
        repeat(300) { if ("Your parking permit has been approved." !in content.texts()) idle() }

        assertTrue("Your parking permit has been approved." in content.texts())
    }

    /** A Digital Post push for another user's mailbox: the home screen says so and opens no message. */
    @Test
    fun tappedDigitalPostPushOfAnotherUsersMailboxIsNotOpened() {
        val app = ApplicationProvider.getApplicationContext<App>()
        EntryPointAccessors.fromApplication(app, WidgetDependencies::class.java).appStateManager().setState(AppState(User(id = 1, name = "Anna Jensen")))
        // The push is for user 2, while user 1 is signed in.
        val push = mapOf("userId" to "2", "notificationId" to "n2", "mailboxId" to "mb-2", "messageId" to "ng-9")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(push).build())
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // The handler stores the tapped push for the home screen.
        Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).setup()

        val home = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Home)).setup().get()
        // Idles up to 100 rounds until the home screen shows its dialog.
        repeat(100) { if (ShadowDialog.getLatestDialog() == null) idle() }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's text is the translation for a notification meant for another user.
        assertTrue(Translation.home.wrongUserNotificationOpenedMessage in dialog.findViewById<View>(android.R.id.content).texts())
        // Drains every intent the home screen started. generateSequence stops at the first null,
        // and none of the intents may be the message opening screen.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == MessageOpeningActivity::class.java.name })
    }

    /** Hands [push] to the app's service, taps its notification and follows the home screen's opening through its checks: the message screen's content. */
    private fun messageScreenOpenedByPush(push: Map<String, String>): View {
        val app = ApplicationProvider.getApplicationContext<App>()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("torberel@fcm").setData(push).build())
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // Building the handler stores the push, which the home screen then reads.
        Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).setup()

        // the home screen, where the app opens once the user is signed in
        val home = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Home)).setup().get()
        var opening: Intent? = null
        // Each of up to 500 rounds idles and then drains the started intents until one opens
        // MessageOpeningActivity. Other intents found on the way are dropped.
        repeat(500) { if (opening == null) { idle(); opening = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == MessageOpeningActivity::class.java.name } } }
        val checks = Robolectric.buildActivity(MessageOpeningActivity::class.java, opening).setup().get()
        // The opening screen runs its checks and then finishes after starting the message screen.
        repeat(500) { if (!checks.isFinishing) idle() }
        // Builds the message screen from the intent the checks started and returns the window's
        // content root for reading texts.
        return Robolectric.buildActivity(MessageActivity::class.java, shadowOf(checks).nextStartedActivity).setup().get().findViewById(android.R.id.content)
    }

    /**
     * One main-looper pass plus a 20 ms pause for background work.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Same depth-first text collection as in the profile tests.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The notification center that the home screen's bell opens: the stand-in's notifications listed; a tap opens its channel. */
    @Test
    fun notificationCenterListsTheNotificationsAndATapOpensItsChannel() {
        val activity = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ResourceIds.refreshableRecyclerView)
        // Idles up to 100 rounds until the list has bound rows.
        repeat(100) { if (list.childCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // The backend serves two notifications.
        assertEquals(2, list.adapter?.itemCount)
        val row = list.getChildAt(0)
        // The first row's subtitle is the notification's title.
        assertEquals("New receipt", row.findViewById<TextView>(ResourceIds.playerSubtitle).text.toString())
        row.performClick()
        // A row tap starts ChannelContentActivity, which is taken from the queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChannelContentActivity::class.java.name, opened.component?.className)
        // The extras identify the notification item, its reference and its id. getIntExtra gives 0
        // if the id extra is missing.
        assertEquals(listOf(2, "storebox", "n1"), listOf(opened.getIntExtra("notificationItemId", 0), opened.getStringExtra("notificationReference"), opened.getStringExtra("notificationId")))
    }

    /** Firebase's part: the token it issued to this installation, which the app reads back after onNewToken. */
    @Implements(FirebaseMessaging::class)
    class IssuedToken {
        /**
         * Returns an already completed Task, so callers get the token without waiting.
         */
        @Implementation fun getToken(): Task<String> = Tasks.forResult(TOKEN)

        companion object {
            // Static in FirebaseMessaging, hence @JvmStatic. The instance comes from Robolectric,
            // so its getToken runs this shadow.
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
        // The code is the text after "code=" up to the next "&", or to the end if none follows. It
        // is exchanged together with the verifier.
        val signedIn = deps.digstAccessTokenManager().fetch(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        deps.digstAccessTokenManager().storeToken(signedIn.ngdpToken)
        // The access token goes into the login state, where the app's requests pick it up.
        deps.appStateManager().state!!.loginState!!.token = signedIn.accessToken
        // Sends an authorized JSON request with the given method and closes the response without
        // reading it.
        fun put(method: String, path: String, body: String) = http.newCall(Request.Builder().url(backend.rootUrl() + path)
            .header("Authorization", "Bearer ${signedIn.accessToken!!.access_token}")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        put("PUT", "api/user/notifications/push", """{"pushEnabled":true}""")
        put("POST", "api/consents/ngdp", """{"register":true}""")

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Hands the service the same token the IssuedToken shadow returns.
        service.onNewToken(TOKEN)

        val pushManager: PushNotificationManager = service.pushNotificationManager
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds of wall-clock time, running the main looper between checks,
        // until the manager reports push enabled.
        while (!pushManager.isPushEnabled() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(pushManager.isPushEnabled())
        val mailbox = JSONObject(http.newCall(Request.Builder().url(backend.rootUrl() + "mailboxservice/v2/mailboxes/mb-1").build()).execute().body!!.string())
        // The mailbox's first push subscription is the one registered for this device.
        val subscription = mailbox.getJSONObject("access").getJSONArray("pushNotificationSubscriptions").getJSONObject(0)
        assertEquals(TOKEN, subscription.getString("deviceToken"))
    }

    companion object {
        /**
         * The value shared by the shadow and the test, so the registered deviceToken can be
         * compared with it.
         */
        private const val TOKEN = "fcm-token-2"
    }
}
