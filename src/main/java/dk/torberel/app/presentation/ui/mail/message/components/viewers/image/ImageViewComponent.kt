/*
 * View contract of the image viewer: load from a file name or a URI string, and reset its web
 * view.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.image

import dk.torberel.app.presentation.base.MessageView

interface ImageViewComponent : MessageView
{
    fun loadFile(filename: String)
    fun loadUri(uri: String)
    fun clearWebView()
}
