/*
 * Runs the senders tab. onViewCreated sets the presenter as output of the three loading
 * interactors, shows progress and loads with the cache. load runs collections, categories and
 * pending registrations one after another in one coroutine. Only the pending-registrations
 * callbacks hide the progress. showSenderOptions opens a sender's link, and showSenderDetails
 * unregisters a sender and then reloads without the cache.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview

import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.senders.interactors.GetCollectionsInteractor
import dk.torberel.app.senders.interactors.GetSenderCategoriesInteractor
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.torberel.app.senders.interactors.register.SegmentSenderInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The senders tab: collections, categories and the pending-registrations banner; a sender's
 * sign-up link opens in the web view, and unregistering reloads the collections.
 */
class SenderOverviewPresenterImpl(
    private val getCollectionsInteractor: GetCollectionsInteractor,
    private val getCategoriesInteractor: GetSenderCategoriesInteractor,
    private val getPendingInteractor: GetPendingInteractor,
    private val unregisterInteractor: SegmentSenderInteractor
) : BasePresenterImpl<SenderOverviewView>(), SenderOverviewPresenter, GetCollectionsInteractor.Output,
    GetSenderCategoriesInteractor.Output, GetPendingInteractor.PendingListener
{
    override fun onViewCreated(view: SenderOverviewView) {
        super.onViewCreated(view)
        // Outputs are set before the first load, since its results go straight to them.
        getCollectionsInteractor.output = this
        getCategoriesInteractor.output = this
        getPendingInteractor.setListener(this)
        runWithView { it.showProgress() }
        load(true)
    }

    // Each input is set just before its run. The first load passes cached as true, and reloads
    // pass false.
    private fun load(cached: Boolean) = launchInScope {
        getCollectionsInteractor.input = GetCollectionsInteractor.Input(cached)
        getCollectionsInteractor.run()
        getCategoriesInteractor.input = GetSenderCategoriesInteractor.Input(cached)
        getCategoriesInteractor.run()
        getPendingInteractor.run()
    }

    // Collections and categories reach the view separately.
    override fun onCollections(collections: List<CollectionContainer>) = runWithView { it.showCollections(collections) }

    override fun onCategories(categories: List<SenderCategory>) = runWithView { it.showCategories(categories) }

    // onError serves both the collections and the categories outputs, and leaves the progress
    // shown.
    override fun onError(error: ViewError) = runWithView { it.showError(error) }

    override fun onRegistrationsLoaded(registrations: List<CollectionContainer>) = runWithView {
        it.hideProgress()
        // The banner shows only when something waits for an answer.
        if (registrations.isNotEmpty()) it.showPendingRegistrations(registrations)
    }

    // A pending-registrations failure also ends the progress, then shows the error.
    override fun onRegistrationsError(error: ViewError) = runWithView {
        it.hideProgress()
        it.showError(error)
    }

    override fun showSenderOptions(sender: Sender) {
        // Nothing happens for a sender without a link.
        sender.senderDescription?.link?.url?.let { url -> runWithView { it.openUrl(url) } }
    }

    override fun showSenderDetails(sender: Sender) {
        // Only a TorberelSender is unregistered; any other sender is ignored.
        val id = (sender as? Sender.TorberelSender)?.id ?: return
        // Each call sets a new output, replacing any earlier one.
        unregisterInteractor.setOutput(object : SegmentSenderInteractor.SegmentSenderInteractorOutput {
            override fun onSenderResult(id: String, success: Boolean) {
                // Both a successful result and onDone reload without the cache. A failure shows
                // the returned id as a message.
                if (success) load(false) else runWithView { it.showMessage(id) }
            }
            override fun onError(error: ViewError) = runWithView { it.showError(error) }
            override fun onDone() = load(false)
        })
        unregisterInteractor.setSenderInput(SegmentSenderInteractor.InputSender(id))
        launchInScope { unregisterInteractor.run() }
    }
}
