/*
 * Mutable value holding a numeric error code and its text description.
 */
package dk.torberel.app.domain.models.channel.sca

data class TransactionResponseError(
        var code: Int,
        var description: String
)
