/*
 * Epoxy row shown after the message list; binding sets its text and wires the button to the
 * supplied open-folders callback.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import app.ui.binding.EndOfListMessageBinding
import app.epoxy.ViewBindingEpoxyModel
import resources.ResLayout

data class EndOfListMessage(
    private val text: String,
    private val onOpenFoldersEvent: () -> Unit
) : ViewBindingEpoxyModel<EndOfListMessageBinding>(ResLayout.endOfListMessage)
{
    override fun EndOfListMessageBinding.bind() {
        endOfListText.text = text
        openFoldersButton.setOnClickListener { onOpenFoldersEvent() }
    }
}
