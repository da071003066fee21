/*
 * Describes one widget snapshot. Unread count and items are required, every flag defaults to false
 * and the user name defaults to null.
 */
package dk.torberel.feature.home.widget

internal data class WidgetViewState(
    val unreadCount: Int,
    val items: List<WidgetMessageItem>,
    val selectedUserName: String? = null,
    val hideSenderNames: Boolean = false,
    val isLoggedOut: Boolean = false,
    val isEmptyInbox: Boolean = false,
    val hasError: Boolean = false,
    val isLoading: Boolean = false
)
