package dk.torberel.app.domain.models.channel.storebox

/** A receipt as listed. */
data class StoreboxReceiptItem(
    val id: String,
    val merchant: String? = null,
    val amount: String? = null,
    val date: String? = null
)
