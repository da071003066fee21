package push.notification

import android.os.Bundle
import com.google.gson.Gson
import dk.torberel.app.domain.models.notification.ChannelData
import dk.torberel.app.domain.models.notification.ChannelNotification
import dk.torberel.app.domain.models.notification.MessageData
import dk.torberel.app.domain.models.notification.MessageNotification
import dk.torberel.app.domain.models.notification.NgdpNotification
import dk.torberel.app.domain.models.notification.NotificationData

class PushNotificationStore:NotificationHolder
{
    private var notificationData: NotificationData? = null
    private val gson = Gson()
    
    /**
     * Load notification data from a Bundle into this holder.
     *
     * @param data Bundle containing notification data
     */
    override fun load(data: Bundle?) {
        // A null Bundle returns early and keeps any held notification. A Bundle that fails to
        // parse replaces it with null.
        notificationData = parseNotification(data ?: return)
    }
    
    /**
     * Get and clear the stored notification data.
     *
     * @return The stored NotificationData or null if empty
     */
    override fun pop(): NotificationData? {
        val data = notificationData
        // The notification is cleared so it is handed out only once; later calls return null until
        // the next successful load.
        notificationData = null
        return data
    }
    
    /**
     * Check if this holder has notification data.
     *
     * @return true if notification data is stored, false otherwise
     */
    override fun hasNotification(): Boolean {
        return notificationData != null
    }
    
    /**
     * Get the userId from the stored notification data.
     *
     * @return The userId or null if not available
     */
    override fun getUserId(): Int? {
        return notificationData?.userId
    }
    
    /**
     * Parse raw push Bundle into NotificationData object.
     * Handles different push types and various success/failure cases.
     *
     * @param data The raw push Bundle
     * @return Parsed notification object or null if invalid
     */
    fun parseNotification(data: Bundle): NotificationData? {
        // userId falls back to 0 when it is absent or not numeric. Message and channel pushes
        // match only with a numeric userId, so the 0 can reach only Ngdp pushes.
        return try {
            
            // Extract common fields
            val userId = data.getString("userId")?.toIntOrNull() ?: 0
            val notificationId = data.getString("notificationId") ?: ""
            val expireAt = data.getString("expireAt")
            
            // Determine and parse push type based on available fields
            when {
                // Order matters: a Bundle that matches several checks is parsed as the first
                // match, trying message, then channel, then Ngdp.
                isMessagePush(data) -> {
                    // Message push
                    val messageJson = data.getString("message")
                    // !! turns a null parse result into an exception, which the catch below turns
                    // into null.
                    val messageData = gson.fromJson(messageJson, MessageData::class.java)!!

                    MessageNotification(
                        message = messageData,
                        userId = userId,
                        expireAt = expireAt
                    )
                }
                isChannelPush(data) -> {
                    // Channel push
                    val channelJson = data.getString("channel")
                    val channelData = gson.fromJson(channelJson, ChannelData::class.java)!!

                    ChannelNotification(
                        channel = channelData,
                        userId = userId,
                        notificationId = notificationId,
                        expireAt = expireAt
                    )
                }
                isNgdpPush(data) -> {
                    // Ngdp push
                    val mailboxId = data.getString("mailboxId") ?: ""
                    val messageId = data.getString("messageId") ?: ""

                    NgdpNotification(
                        mailboxId = mailboxId,
                        messageId = messageId,
                        userId = userId
                    )
                }
                else -> {
                    // An unrecognised push gives null, and load stores that null, clearing any
                    // earlier notification.
                    null
                }
            }
        } catch (t: Throwable) {
            // Any failure while parsing, including malformed JSON, yields null instead of
            // propagating.
            null
        }
    }
    
    /**
     * Check if bundle contains channel push data.
     *
     * @param bundle The Bundle to check
     * @return True if bundle contains channel push fields
     */
    private fun isChannelPush(bundle: Bundle?): Boolean {
        // Requires action "channel", a non-blank channel and notificationId, and a userId that
        // parses as Int. For example, userId "12a" fails.
        return bundle?.let {
            it.getString("action") == "channel" &&
            !it.getString("channel", "").isBlank() &&
            !it.getString("notificationId", "").isBlank() &&
            (it.getString("userId")?.let { userId -> userId.toIntOrNull() } != null)
        } ?: false
    }
    
    /**
     * Check if bundle contains message push data.
     *
     * @param bundle The Bundle to check
     * @return True if bundle contains message push fields
     */
    private fun isMessagePush(bundle: Bundle?): Boolean {
        return bundle?.let {
            it.getString("action") == "message" &&
            !it.getString("message", "").isBlank() &&
            (it.getString("userId")?.let { userId -> userId.toIntOrNull() } != null)
        } ?: false
    }
    
    // There is no action check: any Bundle with both ids non-blank matches, but only after the
    // message and channel checks have failed.
    private fun isNgdpPush(bundle: Bundle?): Boolean {
        return bundle?.let {
            !it.getString("messageId", "").isBlank() &&
            !it.getString("mailboxId", "").isBlank()
        } ?: false
    }
}
