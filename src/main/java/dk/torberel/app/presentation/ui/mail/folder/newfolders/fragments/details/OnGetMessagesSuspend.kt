/*
 * Turns off the loading state, then hands the fetched messages to the view.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message

suspend fun FolderDetailsView.onGetMessagesSuspend(messages: List<Message>) {
    setLoading(loading = false)
    setMessages(messages = messages)
}
