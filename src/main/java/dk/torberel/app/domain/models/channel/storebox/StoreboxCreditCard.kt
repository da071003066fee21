package dk.torberel.app.domain.models.channel.storebox

/** A payment card linked to Storebox, so that its receipts arrive there. */
data class StoreboxCreditCard(
    val id: String,
    val maskedNumber: String? = null,
    val type: String? = null
)
