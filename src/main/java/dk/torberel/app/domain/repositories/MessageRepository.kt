package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.payment.Payment

/** The payment of the message that is open: its details and the payment page's link. */
interface MessageRepository {
    suspend fun getPaymentDetails(): Payment

    /** Null when the message has no payment page. */
    suspend fun getPaymentLink(): String?
}
