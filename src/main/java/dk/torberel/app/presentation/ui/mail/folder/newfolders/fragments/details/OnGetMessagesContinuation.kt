/*
 * Ends the loading state and then shows the received message list in the view.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message

class OnGetMessagesContinuation (private val data: List<Message>)
{
    fun run(view: FolderDetailsView) {
        view.setLoading(false)
        view.showMessages(data)
    }
}
