/*
 * Lists three kinds of channel, with no behaviour attached.
 */
package app.presentation.common

enum class ChannelKind {
    Storebox,
    Ekey,
    Channel
}
