/*
 * Result value combining a resultSuccess flag and reference with nullable sca and error details.
 */
package dk.torberel.app.domain.models.channel.sca

data class TransactionResponse (
        var reference: String,
        var resultSuccess: Boolean,
        var sca: TransactionResponseSuccess?,
        var error: TransactionResponseError?
)
