/*
 * The three outcomes of parsing a payload: finished, partly received with progress counts, or
 * invalid.
 */
package dk.torberel.app.injection

sealed interface ExchangeResult {
    data class Complete(val payload: String) : ExchangeResult
    data class Incomplete(
        val sessionId: String?,
        val received: Int,
        val total: Int
    ) : ExchangeResult
    data object Invalid : ExchangeResult
}
