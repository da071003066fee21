/*
 * Presenter contract for the document component: showContent receives a message's content, and
 * onOpenClicked receives the message whose row was tapped.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.document

import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface DocumentPresenter : BaseView<DocumentView>
{
    fun showContent(content: Content)
    fun onOpenClicked(message: Message)
}
