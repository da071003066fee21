/*
 * View contract for a message detail component that renders one Payment model.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.payment

import dk.torberel.app.domain.models.message.payment.Payment
import dk.torberel.app.presentation.base.MessageView

interface PaymentView: MessageView {
    fun showPayment(payment: Payment)
}
