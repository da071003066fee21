package dk.torberel.app.presentation.ui.senders.components.list

import dk.torberel.app.domain.models.SourceMode
import dk.taltaren.arch.presentation.base.BaseView

/** Loads the senders of the user, or of the shared user given, and filters them by name. */
interface SenderListPresenter : BaseView<SenderListView> {
    fun fetchSenders(cached: Boolean, sourceMode: SourceMode, sharedUserId: String?)
    fun searchSenders(searchText: String)
    fun loadAllSenders()
}
