package dk.torberel.app.presentation.ui.mail.message.components.viewers.text

import dk.torberel.app.presentation.base.MessageView

/** The viewer of a text attachment, opened from a URI or from a cached file. */
interface TextView : MessageView
{
    fun openUri(uriString: String)
    fun openFile(filename: String)
}
