/*
 * Contract for fetching payment details, reporting either a Payment or a ViewError to the Output
 * callback.
 */
package dk.torberel.app.mail.domain.interactors.message.payment

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.payment.Payment
import dk.taltaren.arch.domain.interactor.Interactor

interface GetPaymentDetailsInteractor : Interactor
{
    // Carries no data; setting any instance only lets the interactor run.
    class Input

    interface Output
    {
        fun onPaymentDetails(payment: Payment)
        fun onError(viewError: ViewError)
    }
}
