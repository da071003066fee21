/*
 * View contract for showing message content that arrives as an HTML string.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.payment

import dk.torberel.app.presentation.base.MessageView

interface HtmlView: MessageView {
    fun showHtml(htmlData: String)
}
