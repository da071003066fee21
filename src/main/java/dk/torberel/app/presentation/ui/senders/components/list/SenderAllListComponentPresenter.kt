/*
 * Loads a list of senders through one of two interactors, both of which report back to this
 * presenter through its callbacks. fetchSenders picks the interactor, and each load shows an
 * overlay until a callback arrives. A callback then hides the overlay and either shows an error or
 * stores and shows the senders. The result is kept sorted in allSenders, while visibleSenders
 * holds what the view currently shows. Search narrows visibleSenders and loadAllSenders restores
 * it, both without reloading.
 */
package dk.torberel.app.presentation.ui.senders.components.list

import dk.torberel.app.domain.interactors.senders.SenderInteractor
import dk.torberel.app.domain.interactors.senders.SendersByUserInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SenderAllListComponentPresenter(private val appStateManager: AppStateManager, private val getSendersInteractor: SenderInteractor, private val getSharedUserSendersInteractor: SendersByUserInteractor) : BasePresenterImpl<SenderListView>(), SenderListPresenter, SendersByUserInteractor.Callback, SenderInteractor.Callback
{
    // Holds the full sorted result of the last load, and searches filter from it, so a search
    // before any load finds nothing.
    private val allSenders = mutableListOf<Sender>()
    // The same list instance is cleared and refilled in place and passed to showSenderList each
    // time.
    val visibleSenders = mutableListOf<Sender>()

    init
    {
        // Registering in init means both interactors report to this presenter before any fetch can
        // start.
        this.getSharedUserSendersInteractor.setCallback(this)
        this.getSendersInteractor.setCallback(this)
    }

    private fun getSenders(sourceMode: SourceMode)
    {
        // When impersonating a user, that user's id is passed on to the interactor
        runWithView { showOverlay(true) }
        launchInScope {
            // A missing id, or one that is not a valid integer, becomes null and reaches the
            // interactor as no user.
            val userId = appStateManager.getState()?.impersoniateUser?.userId?.toIntOrNull()
            getSendersInteractor.execute(SenderInteractor.Input(userId = userId, sourceMode = sourceMode))
            getSendersInteractor.run()
        }
    }


    private fun getSharedUserSenders(sourceMode: SourceMode, sharedUserId: String)
    {
        runWithView { showOverlay(true) }
        launchInScope {
            getSharedUserSendersInteractor.setInput(SendersByUserInteractor.Input(userId = sharedUserId, sourceMode = sourceMode))
            getSharedUserSendersInteractor.run()
        }
    }

    private fun updateSenderLists(items: List<Sender>)
    {
        allSenders.clear()
        visibleSenders.clear()

        // Names are compared in lowercase, so "alpha" sorts before "Beta".
        allSenders.addAll(items.sortedWith { entry1, entry2 -> compareValues(entry1.senderName.lowercase(), entry2.senderName.lowercase()) })

        visibleSenders.addAll(allSenders)
    }

    private fun showError(error: ViewError)
    {
        runWithView {
            showOverlay(false)
            showError(error)
        }
    }

    private fun showSenders(sendersList: List<Sender>)
    {
        updateSenderLists(sendersList)
        runWithView {
            showOverlay(false)

            // An empty result also calls showSenderList, so the previous list is cleared.
            showProgress(false)
            showSenderList(visibleSenders)
        }
    }

    override fun searchSenders(searchText: String)
    {
        visibleSenders.clear()
        // This is a case-insensitive prefix match, so "be" keeps "Beta" but not "Alberta", and an
        // empty search text keeps every sender.
        visibleSenders.addAll(allSenders.filter { it.senderName.startsWith(prefix = searchText, ignoreCase = true) })
        runWithView { showSenderList(visibleSenders) }
    }

    override fun loadAllSenders()
    {
        visibleSenders.clear()
        visibleSenders.addAll(allSenders)
        runWithView { showSenderList(visibleSenders) }
    }

    override fun onError(error: ViewError)
    {
        showError(error)
    }

    fun onSenderLoadError(error: ViewError)
    {
        showError(error)
    }

    fun onSendersFetched(senders: List<Sender>)
    {
        showSenders(senders)
    }

    override fun onSendersLoaded(senders: List<Sender>)
    {
        showSenders(senders)
    }

    override fun fetchSenders(cached: Boolean, sourceMode: SourceMode, sharedUserId: String?)
    {
        // A null sharedUserId loads the current or impersonated user's senders, and any other
        // value loads that shared user's senders.
        when (sharedUserId)
        {
            null ->
            {
                getSenders(sourceMode)
            }
            else ->
            {
                getSharedUserSenders(sourceMode, sharedUserId)
            }
        }
    }
}
