/*
 * View side of the mail list screen, where the presenter sets the title.
 */
package dk.torberel.app.presentation.ui.mail.screens.list

import dk.torberel.app.presentation.base.MessageView

interface MailListView: MessageView
{
    fun showTitle(name: String)
}
