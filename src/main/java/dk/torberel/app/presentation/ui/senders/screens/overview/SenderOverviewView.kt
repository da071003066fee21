/*
 * Lists what the sender overview screen must render: collections, categories and pending
 * registrations, along with opening a URL, showing and hiding progress, and showing messages, on
 * top of MessageView.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview

import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.presentation.base.MessageView

interface SenderOverviewView : MessageView
{
    fun showCollections(collections: List<CollectionContainer>)
    fun showCategories(categories: List<SenderCategory>)
    fun showPendingRegistrations(pendingRegistrations: List<CollectionContainer>)
    fun openUrl(url: String)
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
}
