/*
 * Fetches the newest widget messages for a user from the widget API and turns each one into an
 * item the home-screen widget can draw. fetchLatest picks an access token, sends an authenticated
 * GET and parses the JSON body into a WidgetEndpointResponse. Callers then pass each
 * WidgetEndpointMessage to toWidgetMessageItem, which maps it to a domain Message through
 * toMessage and loads the sender logo through WidgetLogoCache. One Gson instance and one UTC date
 * format live in the object and are reused by every call.
 */
package dk.torberel.feature.home.widget

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import config.AppConfig
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Image
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.sender.Sender
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object WidgetEndpointClient
{
    private val gson = Gson()
    // The quoted Z is matched as plain text, so it is the UTC zone set here that fixes the parsed
    // instant; a value with fractional seconds or a numeric offset does not match and gives null
    // in parseReceivedDate.
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Throws(IOException::class)
    fun fetchLatest(
        appConfig: AppConfig,
        digstAccessTokenManager: DigstAccessTokenManager,
        userId: String?,
        request: WidgetEndpointRequest,
        acceptLanguage: String,
        limit: Int
    ): WidgetEndpointResponse
    {
        Log.d("MailboxWidget", "WidgetEndpointClient.fetchLatestWidgetItems(userId=$userId, widgetType=${request.widgetType}, limit=$limit)")
        // Four sources are tried in order, and the first non-null token is used: a refreshed token
        // for the user, a refreshed default token, the stored token for the user, then any stored
        // token. With a null userId both per-user steps are skipped.
        val accessToken =
                userId?.let(digstAccessTokenManager::refreshAndGetAccessTokenForUser)
                        ?: digstAccessTokenManager.refreshAndGetAccessToken()
                        ?: userId?.let(digstAccessTokenManager::getAccessTokenForUser)
                        ?: digstAccessTokenManager.getStoredAccessToken()
                        ?: throw WidgetIOException("No NGDP widget access token")

        Log.d("MailboxWidget", "WidgetEndpointClient using access token for userId=$userId")

        // widgetApiUrl() is joined directly to widget/latest, so it must end with a slash; limit 5
        // gives ...widget/latest?version=3&limit=5&widgetType=....
        val url =
                URL(
                        "${appConfig.widgetApiUrl()}widget/latest?version=3&limit=$limit&widgetType=${request.widgetType}"
                )
        Log.d("MailboxWidget", "WidgetEndpointClient requestUrl=$url")
        val connection =
                (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 5000
                    readTimeout = 5000
                    setRequestProperty("Authorization", "Bearer $accessToken")
                    setRequestProperty("Accept-Language", acceptLanguage)
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                }

        try
        {
            // Reading responseCode sends the request, so a network failure is thrown here and
            // still reaches the finally block.
            val responseCode = connection.responseCode
            Log.d("MailboxWidget", "WidgetEndpointClient responseCode=$responseCode")
            // 401 and 403 raise WidgetIOException, while any other status outside 200..299, such
            // as 500, raises a plain IOException.
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                            responseCode == HttpURLConnection.HTTP_FORBIDDEN
            ) throw WidgetIOException("Widget latest auth failed: $responseCode")
            if (responseCode !in 200..299)
            {
                throw IOException("Widget latest request failed: $responseCode")
            }

            val raw = connection.inputStream.bufferedReader().use { it.readText() }
            Log.d("MailboxWidget", "WidgetEndpointClient rawResponse=$raw")
            // Gson returns null for an empty body, which becomes a default response here;
            // malformed JSON still throws.
            val response = gson.fromJson(raw, WidgetEndpointResponse::class.java) ?: WidgetEndpointResponse()
            val messages = response.messages ?: emptyList()
            Log.d(
                    "MailboxWidget",
                    "WidgetEndpointClient parsedResponse(messages=${messages.size}, unread=${response.unread ?: 0}, name=${response.name.orEmpty()})"
            )
            Log.d("MailboxWidget", "WidgetEndpointClient responseMessages=${messages.summarizeMessages()}")
            return response
        }
        finally
        {
            // Runs after a normal return and after every throw above, so the connection is always
            // released.
            connection.disconnect()
        }
    }

    // A non-blank mailboxId selects NgdpMessage; otherwise the message becomes an TorberelMessage
    // with a sender built from the name and logo URL.
    fun WidgetEndpointMessage.toMessage(): Message {
        val mailboxId = this.mailboxId

        if (!mailboxId.isNullOrBlank())
        {
            // Only id, read, folderId, mailboxId, received and sender come from the endpoint
            // message, and the rest are filled with fixed zero, false, null, empty or empty-list
            // values. received is passed as the raw string, and a null folderId becomes an empty
            // string.
            return Message.NgdpMessage(
                this.id,
                0,
                null,
                false,
                null,
                this.read,
                this.folderId?.toString().orEmpty(),
                false,
                mailboxId,
                this.received,
                "",
                "",
                "",
                this.sender,
                null,
                null,
                emptyList(),
                false,
                null,
                false,
            )
        }

        val senderLogoImage = this.senderLogoUrl?.let { Image(it) }
        val sender =
                Sender.TorberelSender(
                        id = 0,
                        name = this.sender,
                        logo = senderLogoImage
                )

        // A missing or unparseable received falls back to Date(0), the epoch, and a null folderId
        // stays null here.
        return Message.TorberelMessage(
                id = this.id,
                subject = "",
                received = parseReceivedDate(this.received) ?: Date(0),
                unread = !this.read,
                sender = sender,
                fId = this.folderId?.toString(),
        )
    }

    private fun parseReceivedDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        return runCatching { isoDateFormat.parse(value) }.getOrNull()
    }

    suspend fun toWidgetMessageItem(message: WidgetEndpointMessage, context: Context, formatter: Formatter): WidgetMessageItem {
        val mappedMessage = message.toMessage()
        // The endpoint's logo URL wins; the mapped message's square sender logo is used only when
        // that URL is null.
        val logoUri = message.senderLogoUrl ?: mappedMessage.squareSenderLogo

        val item =
                WidgetMessageItem(
                        message = mappedMessage,
                        primaryText = message.sender.ifBlank { mappedMessage.msgTitle },
                        secondaryText = formatter.formatDate(parseReceivedDate(message.received)),
                        unread = !message.read,
                        logoUrl = logoUri,
                        logoBitmap =
                                WidgetLogoCache.loadOrFetch(
                                        context = context,
                                        url = logoUri,
                                ),
                )
        Log.d(
                "MailboxWidget",
                "toWidgetMessageItem(id=${message.id}, read=${message.read}, sender=${message.sender}, mappedUnread=${item.unread}, primary=${item.primaryText}, date=${item.secondaryText})"
        )
        return item
    }

    // Only the first three messages are listed, for example [12:unread:Bank, 13:read:Tax], to keep
    // the log line short.
    private fun List<WidgetEndpointMessage>.summarizeMessages(): String =
            take(3)
                    .joinToString(prefix = "[", postfix = "]") {
                        "${it.id}:${if (it.read) "read" else "unread"}:${it.sender}"
                    }
}
