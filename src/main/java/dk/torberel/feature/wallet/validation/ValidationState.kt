/*
 * Result of validatePayload: a complete payload, partial progress with received and total counts,
 * or invalid.
 */
package dk.torberel.feature.wallet.validation

sealed interface ValidationState {
    data class Complete(val payload: String) : ValidationState

    data class Incomplete(
        val sessionId: String?,
        val received: Int,
        val total: Int
    ) : ValidationState

    data object Invalid : ValidationState

}
