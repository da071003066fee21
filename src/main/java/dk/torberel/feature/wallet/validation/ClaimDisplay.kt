/*
 * Key and value pair for one claim shown to the user.
 */
package dk.torberel.feature.wallet.validation

data class ClaimDisplay(
    val key: String,
    val value: String
)
