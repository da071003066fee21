package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Presenter for the pending-senders screen, which refers to senders by id.
 */
interface PendingSendersPresenter : a_2<PendingSendersView> {

    fun loadRegistrations()
    fun onSenderRemoved(id: String)
    fun onEmptyList()
    fun showSenders(data: List<String>)
    fun showSenderError(id: String)

}
