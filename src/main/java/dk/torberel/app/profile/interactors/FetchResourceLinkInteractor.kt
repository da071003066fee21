/*
 * Contract for fetching a resource link, delivered to an optional listener; the link passed on may
 * be null.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.models.shared.ResourceLink
import dk.taltaren.arch.domain.interactor.Interactor

interface FetchResourceLinkInteractor : Interactor
{
    var listener: ResourceLinkListener?
    interface ResourceLinkListener
    {
        fun onResourceLink(resourceLink: ResourceLink?)
    }
}
