/*
 * Extends MessageView with openUrl, which the presenter calls with a loaded link's url.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.sign

import dk.torberel.app.presentation.base.MessageView

interface SignView : MessageView {
    fun openUrl(urlString: String)
}
