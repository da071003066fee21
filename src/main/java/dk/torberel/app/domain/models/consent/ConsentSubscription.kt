/*
 * Describes one customer's subscription with its consent items; consents defaults to empty and
 * consented to null.
 */
package dk.torberel.app.domain.models.consent

data class ConsentSubscription(
    val id: String,
    val customerId: String,
    val customerName: String,
    val customerImageUrl: String,
    val privacyPolicyUrl: String?,
    val consents: List<ConsentItem> = listOf(),
    val consented: Boolean? = null
)
