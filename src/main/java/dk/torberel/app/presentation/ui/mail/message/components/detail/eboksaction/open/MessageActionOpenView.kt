/*
 * Lets the presenter ask its view to open an action's URL.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open

import dk.torberel.app.presentation.base.MessageView

interface MessageActionOpenView : MessageView
{
    fun openUrl(url: String)
}
