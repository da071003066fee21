/*
 * Mutable value holding optional credentials and ticket plus required data and referenceId.
 */
package dk.torberel.app.domain.models.channel.sca

data class RequestTransactionId (
        var credentials: TransactionCredentials?,
        var ticket: String?,
        var data: String,
        var referenceId: String
)
