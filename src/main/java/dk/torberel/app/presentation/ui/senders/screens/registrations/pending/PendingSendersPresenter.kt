/*
 * Contract for the pending-registrations presenter: loading registrations and reacting to sender
 * removal, an empty list and errors.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import dk.taltaren.arch.presentation.base.BaseView

interface PendingSendersPresenter : BaseView<PendingSendersView> {

    fun loadRegistrations()
    fun onSenderRemoved(id: String)
    fun onEmptyList()
    fun showSenders(data: List<String>)
    fun showSenderError(id: String)

}
