package dk.torberel.feature.wallet.credential

/**
 * Represents an age threshold claim: its key, the threshold age and whether it is satisfied.
 */
data class AgeThresholdClaim(
    val key: String,
    val threshold: Int,
    val isSatisfied: Boolean
)
