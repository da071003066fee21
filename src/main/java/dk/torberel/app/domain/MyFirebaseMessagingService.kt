/*
 * Handles incoming Firebase pushes. A push whose data has action "delete" cancels an earlier
 * notification, and any other push is posted as a notification that opens
 * NotificationHandlerActivity. Both paths key the notification on the hash of the notificationId
 * string, so a cancel matches the earlier post. The messages widget is refreshed after either
 * path. The three lateinit fields must be set before a push arrives, and on a new token the
 * refresh interactor runs in GlobalScope only if it has been set.
 */
package dk.torberel.app.domain

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.di.ResColor
import app.di.ResDrawable
import com.google.firebase.messaging.RemoteMessage
import dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractor
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity
import dk.torberel.feature.home.widget.TorberelMessagesWidgetRefresher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : InjectingFirebaseService() {

    lateinit var refreshFirebaseTokenInteractor: RefreshFirebaseTokenInteractor
    lateinit var pushNotificationManager: PushNotificationManager
    lateinit var notificationManager: NotificationManagerCompat

    private fun cancelNotification(remoteMessage: RemoteMessage) {
        // A missing id falls back to "0", whose hash 48 is also what showNotification uses for
        // pushes with no id, so both paths pick the same notification.
        val notificationId = remoteMessage.data["notificationId"] ?: "0"
        notificationManager.cancel(notificationId.hashCode())
    }

    /**
     * Fetches and decodes the image on the calling thread. Any exception, such as a bad URL or a
     * failed connection, yields null, and decodeStream gives null for a body it cannot decode, so
     * the notification then has no large icon.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                val myBitmap: Bitmap? = input.use { BitmapFactory.decodeStream(it) }
                return myBitmap
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, NotificationHandlerActivity::class.java)
        val icon = remoteMessage.data["senderLogo"]?.let { downloadBitmap(it) }

        val notificationId = remoteMessage.data["notificationId"] ?: "0"
        // Every data pair, including action and notificationId, is copied into the intent as a
        // string extra.
        for (entry in remoteMessage.data) {
            intent.putExtra(entry.key, entry.value)
        }

        // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is used there. Each
        // notification's id is its request code, so each tap carries its own push's extras.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId.hashCode(), intent,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_ONE_SHOT
        )

        // The channel id comes from pushNotificationManager.getDeviceId(). Title and body are null
        // when the push carries only data.
        var notificationBuilder =
            NotificationCompat.Builder(this, pushNotificationManager.getDeviceId())
                .setSmallIcon(ResDrawable.NOTIFICATION_ICON)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setLargeIcon(icon)
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(applicationContext, ResColor.NOTIFICATION_COLOR))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

        pushNotificationManager.unregister()

        notificationManager.notify(notificationId.hashCode(), notificationBuilder.build())

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Kotlin's equals on a nullable String returns false for null, so a push with no action is
        // shown, not cancelled.
        if (remoteMessage.data["action"].equals("delete")) cancelNotification(remoteMessage)
        else showNotification(remoteMessage)
        TorberelMessagesWidgetRefresher.refresh(applicationContext, reason = "push_notification")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Reading an unset lateinit field would throw. When the field is unset, this token change
        // starts no refresh here.
        if (this::refreshFirebaseTokenInteractor.isInitialized) {
            GlobalScope.launch {
                refreshFirebaseTokenInteractor.run()
            }
        }
    }

}
