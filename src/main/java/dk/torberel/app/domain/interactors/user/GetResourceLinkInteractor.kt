/*
 * Declares an interactor that delivers resource links as a list through the callback held in
 * output.
 */
package dk.torberel.app.domain.interactors.user

import dk.torberel.app.domain.models.shared.ResourceLink
import dk.taltaren.arch.domain.interactor.Interactor

interface GetResourceLinkInteractor : Interactor {

    var output: Output?

    interface Output{
        fun onResourceLinksLoaded(data: List<ResourceLink>)
    }
}
