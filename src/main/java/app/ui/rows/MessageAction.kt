/*
 * Kinds of user action that a message row can report.
 */
package app.ui.rows

enum class MessageAction {
    OPEN,
    READ,
    MOVE,
    DELETE,
    MSG_SELECTED
}
