package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.repositories.SenderCategoriesRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates
import app.presentation.common.toViewError

/**
 * This implementation connects through the Sender Categories repository to retrieve all sender categories
 *
 * Errors:
 *   Will pass along all the possible errors
 */
class GetSenderCategoriesInteractorImpl(
    executor: Executor,
    private val senderCategoriesRepository: SenderCategoriesRepository
) : BaseInteractor(executor), GetSenderCategoriesInteractor {
    override var output: GetSenderCategoriesInteractor.Output? by PropertyDelegates.create()
    override var input: GetSenderCategoriesInteractor.Input? = null

    override suspend fun execute() {
        // A null input falls back to cached data.
        try {
            // Use cached data unless the input says otherwise
            val categories = senderCategoriesRepository.getSenderCategories(input?.cached ?: true)
            // Reached only when getSenderCategories returns normally.
            output?.onCategories(categories)

        } catch(e: Throwable) {
            // Any Throwable is converted and passed on, including one thrown inside onCategories
            // itself.
            output?.onError(e.toViewError())
        }
    }
}
