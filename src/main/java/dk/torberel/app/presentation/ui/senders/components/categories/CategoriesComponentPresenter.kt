/*
 * Loads sender categories through the interactor and forwards the result or error to the attached
 * view. It registers itself as the interactor's output, so the interactor calls back onCategories
 * or onError. Both callbacks reach the view only through runWithView.
 */
package dk.torberel.app.presentation.ui.senders.components.categories

import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.senders.interactors.GetSenderCategoriesInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class CategoriesComponentPresenter(private val interactor: GetSenderCategoriesInteractor) : BasePresenterImpl<CategoriesView>(), CategoriesPresenter, GetSenderCategoriesInteractor.Output {

    override fun onError(error: ViewError) {
        runWithView {
            it.showError(error)
        }
    }

    override fun onCategories(categories: List<SenderCategory>) {
        runWithView {
            it.updateCategories(categories)
        }
    }

    /**
     * Each call overwrites the shared interactor's input and output, then starts a new run.
     */
    override fun getCategories() {
        interactor.input = GetSenderCategoriesInteractor.Input(true)
        interactor.output = this
        // The run happens inside launchInScope, so getCategories returns without waiting for the
        // categories.
        launchInScope {
            interactor.run()
        }
    }
}
