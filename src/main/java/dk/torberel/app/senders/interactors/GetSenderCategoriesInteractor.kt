/*
 * Contract for loading sender categories: input's cached flag selects cached data, and Output
 * receives either the category list or a view error.
 */
package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetSenderCategoriesInteractor : Interactor {
    var output: Output?
    var input: Input?

    data class Input(val cached: Boolean)
    /**
     * Output callback
     */
    interface Output {
        fun onError(error: ViewError)
        fun onCategories(categories: List<SenderCategory>)
    }
}
