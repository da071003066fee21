/*
 * Backs both the search and the category screens. Both calls go through load, which runs the query
 * in the presenter's scope and shows only the answer to the newest call.
 */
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

    /**
     * A blank query yields an empty list without a repository call. It still counts as the newest
     * load, so it hides the result of a slower earlier search.
     */
    override fun search(text: String) = load { if (text.isBlank()) emptyList() else senderRepository.searchSenders(text) }

    override fun loadCategory(category: SenderCategory) = load { categoriesRepository.getSendersByCategory(category.id).senders.orEmpty() }

    @Volatile
    private var latestLoad = 0

    /**
     * Each call takes the next id, and its result or error is shown only if no later call began
     * meanwhile. For example, "ab" gets id 1 and "abc" id 2; if 1 finishes last, its result is
     * dropped.
     */
    private fun load(block: suspend () -> List<Sender>) = (++latestLoad).let { loadId ->
        launchInScope {
            try {
                val senders = block()
                if (loadId == latestLoad) runWithView { it.showSenders(senders) }
            } catch (t: Throwable) {
                if (loadId == latestLoad) runWithView { it.showError(t.toViewError()) }
            }
        }
    }
}
