package dk.torberel.app.presentation.ui.senders.screens.browse

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.repositories.SenderCategoriesRepository
import dk.torberel.app.domain.repositories.SenderRepository
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/** Searches the senders by name, or lists the senders of one category. */
class SenderBrowsePresenter(
    private val senderRepository: SenderRepository,
    private val categoriesRepository: SenderCategoriesRepository
) : BasePresenterImpl<SearchSendersView>(), SearchSendersPresenter {

    override fun search(text: String) = load { if (text.isBlank()) emptyList() else senderRepository.searchSenders(text) }

    override fun loadCategory(category: SenderCategory) = load { categoriesRepository.getSendersByCategory(category.id).senders.orEmpty() }

    private fun load(block: suspend () -> List<Sender>) = launchInScope {
        try {
            val senders = block()
            runWithView { it.showSenders(senders) }
        } catch (t: Throwable) {
            runWithView { it.showError(t.toViewError()) }
        }
    }
}
