/*
 * Turns dates, file sizes and message fields into display text. Server dates are parsed with the
 * server formatter and shown with the date or date-time formatter; a date that is missing or fails
 * to parse ends up as no text.
 */
package dk.torberel.app.system.managers

import app.presentation.common.DateFormatters
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.domain.models.home.Item
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The app's texts for dates, sizes and messages; server dates are read as UTC ISO-8601. */
class FormatterImpl(
    private val formatters: DateFormatters = DateFormatters(
        server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") },
        date = DateFormat.getDateInstance(DateFormat.MEDIUM),
        dateTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    )
) : Formatter {
    override fun formatItem(target: Item): String = formatDate(target.date)

    // Null or unparsable parts are dropped: a merchant with no amount and an unparsable date gives
    // just the merchant.
    override fun formatReceipt(target: StoreboxReceiptItem): String =
        listOfNotNull(target.merchant, target.amount, parseDate(target.date)?.let(::formatDate)).joinToString(", ")

    override fun formatMessage(target: Message): String = formatDate(getMessageDate(target))

    // For example "pdf" with 2048 bytes gives "PDF, 2 KB"; a negative size leaves only the
    // extension.
    override fun formatContent(target: Content): String =
        listOfNotNull(target.fileExtension?.uppercase(), formatSize(target.fileSize.toInt())).joinToString(", ")

    override fun formatMessageSubject(target: Message): String = getMessageDate(target)?.let(::formatDateTime).orEmpty()

    override fun formatItemSubtitle(item: Item): String = item.subtitle.orEmpty()

    override fun formatDateTime(target: Date): String = formatters.dateTime.format(target)

    override fun formatDate(date: Date?): String = date?.let { formatters.date.format(it) }.orEmpty()

    // Makes a new short time format for the default locale on each call, not one of the injected
    // formatters.
    override fun formatTime(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)

    // Integer steps below a megabyte: 500 gives "500 B", 1536 gives "1 KB" with the remainder
    // dropped, and 3145728 gives "3.0 MB".
    override fun formatSize(target: Int): String? = when {
        target < 0 -> null
        target < 1024 -> "$target B"
        target < 1024 * 1024 -> "${target / 1024} KB"
        else -> String.format(Locale.getDefault(), "%.1f MB", target / (1024.0 * 1024.0))
    }

    // A parse error gives null instead of an exception.
    override fun parseDate(dateString: String?): Date? =
        dateString?.let { runCatching { formatters.server.parse(it) }.getOrNull() }

    override fun getMessageDate(msg: Message): Date? = when (msg) {
        is Message.TorberelMessage -> msg.received
        is Message.NgdpMessage -> parseDate(msg.deliveryDate)
    }
}
