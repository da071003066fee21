/*
 * Contract for loading a payment link as HTML data, delivered to Output or reported as a
 * ViewError.
 */
package dk.torberel.app.mail.domain.interactors.message.payment

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetPaymentLinkInteractor : Interactor
{
    class Input

    interface Output
    {
        fun onLinkLoaded(htmlData: String)
        fun onError(viewError: ViewError)
    }
}
