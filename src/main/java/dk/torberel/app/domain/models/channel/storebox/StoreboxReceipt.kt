package dk.torberel.app.domain.models.channel.storebox

import dk.torberel.app.domain.models.message.PaymentReceiptLine

/** One receipt with its lines. */
data class StoreboxReceipt(
    val id: String,
    val merchant: String? = null,
    val amount: String? = null,
    val date: String? = null,
    val lines: List<PaymentReceiptLine>? = null
)
