package mappers

import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.message.Message

/**
 * Merges messages from several sources into one latest-first list, dated through the formatter
 * (a message with no date goes last).
 */
fun mapMessages(formatter: Formatter, messages: List<Message>): List<Message> =
    messages.sortedByDescending { formatter.getMessageDate(it) }
