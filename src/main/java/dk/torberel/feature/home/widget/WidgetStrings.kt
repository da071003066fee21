/*
 * Holds seven text values for widget code as one immutable value with structural equality.
 */
package dk.torberel.feature.home.widget

internal data class WidgetStrings(
    val latest: String,
    val logIn: String,
    val logInDescription: String,
    val noMail: String,
    val readMessageHidden: String,
    val unread: String,
    val unreadMessageHidden: String
)
