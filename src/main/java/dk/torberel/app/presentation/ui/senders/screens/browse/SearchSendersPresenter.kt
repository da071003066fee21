package dk.torberel.app.presentation.ui.senders.screens.browse

import dk.torberel.app.domain.models.SenderCategory
import dk.taltaren.arch.presentation.base.BaseView

/** Shared by SearchSendersActivity (search by name) and BrowseCategoryActivity (one category). */
interface SearchSendersPresenter : BaseView<SearchSendersView> {
    fun search(text: String)
    fun loadCategory(category: SenderCategory)
}
