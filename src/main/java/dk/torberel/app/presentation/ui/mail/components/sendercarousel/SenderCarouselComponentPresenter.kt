/*
 * Loads the sender list through SenderInteractor, with this presenter set as its callback, and
 * shows the result in a carousel view. Results come back through onSendersLoaded or onError. Both
 * hide the overlay and post SendersUpdatedEvent, then show the senders, a verification prompt or
 * the error. The presenter registers with the default EventBus in onViewCreated and unregisters in
 * releaseResources, so SenderCarouselHelper events trigger a refresh only between those two calls.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel

import dk.torberel.app.domain.interactors.senders.SenderInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SenderCarouselComponentPresenter(
    private val appStateManager: AppStateManager,
    private val sendersInteractor: SenderInteractor
) : BasePresenterImpl<SenderCarouselView>(), SenderCarouselPresenter,
    SenderInteractor.Callback {

    init {
        runWithView {
            it.showOverlay(true)
        }
    }

    override fun onError(error: ViewError) {
        runWithView {
            it.showOverlay(false)
            EventBus.getDefault().post(SendersUpdatedEvent())
            it.showError(error)
        }
    }

    fun refresh(cached: Boolean) {
        launchInScope {
            // Set before execute and run so the results are delivered to this presenter.
            sendersInteractor.setCallback(this@SenderCarouselComponentPresenter)
            sendersInteractor.execute(SenderInteractor.Input(cached, userId = null))
            sendersInteractor.run()
        }
    }

    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
        super.releaseResources()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SenderCarouselHelper) {
        // Event-driven reloads pass false, asking the interactor for non-cached data.
        refresh(false)
    }

    override fun onSendersLoaded(senders: List<Sender>) {
        // Falls back to unverified when there is no state or current user.
        val verified = appStateManager.state?.currentUser?.verified ?: false
        runWithView {
            it.showOverlay(false)
            EventBus.getDefault().post(SendersUpdatedEvent())
            if (senders.isNotEmpty()) {
                it.showVerification(false, verified)
                it.showSenders(sortSenders(senders))
            } else {
                it.showVerification(true, verified)
            }
        }
    }

    override fun onViewCreated(view: SenderCarouselView) {
        super.onViewCreated(view)

        EventBus.getDefault().register(this)
    }

    // Senders with unread mail first, then by name
    fun sortSenders(senders: List<Sender>): List<Sender> {
        // The boolean key orders false before true, so senders with unread mail come first, then
        // by name; e.g. A (0 unread), C (1), B (3) gives B, C, A.
        return senders.sortedWith(compareBy({ it.isSenderRead() }, { it.getSenderNameKey() }))
    }
}

private fun Sender.isSenderRead(): Comparable<Boolean> {
    return this.senderUnreadCount <= 0
}

private fun Sender.getSenderNameKey(): Comparable<String> {
    return this.senderName
}
