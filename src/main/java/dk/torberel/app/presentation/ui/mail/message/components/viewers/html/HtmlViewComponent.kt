/*
 * View contract of the HTML viewer: load content from a local file name or from a URI string.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.html

import dk.torberel.app.presentation.base.MessageView

interface HtmlViewComponent : MessageView
{
    fun loadFile(filename: String)
    fun loadUri(uriString: String)
}
