/*
 * Contract for fetching collection containers: input chooses whether cached data is used, and the
 * list arrives through Output.
 */
package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.taltaren.arch.domain.interactor.Interactor

interface GetCollectionsInteractor : Interactor {
    var output: Output?
    var input: Input?

    data class Input(val cached: Boolean)
    interface Output {
        fun onCollections(collections: List<CollectionContainer>)
    }
}
