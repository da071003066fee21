/*
 * Fetches collection containers from the repository and passes them to the output callback; a
 * missing input counts as a request for cached data, and any thrown error ends the call without a
 * callback.
 */
package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.repositories.CollectionRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class GetCollectionsInteractorImpl(
    executor: Executor,
    private val collectionsRepository: CollectionRepository
) : BaseInteractor(executor), GetCollectionsInteractor {
    override var output: GetCollectionsInteractor.Output? by PropertyDelegates.create()
    override var input: GetCollectionsInteractor.Input? = null

    override suspend fun execute() {
        try {
            // Use cached data unless the input says otherwise
            val collections = collectionsRepository.getCollections(input?.cached ?: true)
            // With no output attached, the fetched list is discarded.
            output?.onCollections(collections)

        } catch(e: Throwable) {

        }
    }
}
