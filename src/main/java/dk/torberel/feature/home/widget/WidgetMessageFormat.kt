/*
 * Formats short log descriptions of widget messages and supplies the shared default widget state.
 */
package dk.torberel.feature.home.widget

private val DEFAULT_STATE = WidgetViewState(
    unreadCount = 0,
    items = emptyList(),
    isLoggedOut = false,
    isEmptyInbox = true,
    hasError = false,
)

/**
 * Only the first three messages appear: two messages give [7:unread:s1, 8:read:s2], and an empty
 * list gives [].
 */
internal fun describeEndpointMessages(messages: List<WidgetEndpointMessage>): String =
    messages.take(3).joinToString(prefix = "[", postfix = "]") { message ->
        "${message.id}:${if (message.read) "read" else "unread"}:${message.sender}"
    }

/**
 * Every call returns the same instance.
 */
internal fun defaultState(): WidgetViewState = DEFAULT_STATE

internal fun describeMessageItems(items: List<WidgetMessageItem>): String =
    items.take(3).joinToString(prefix = "[", postfix = "]") { item ->
        val displayId = item.message.messageId
        "$displayId:${if (item.unread) "unread" else "read"}:${item.primaryText}"
    }
