/*
 * Mutable value wrapping one transactionId; data-class equality compares that field alone.
 */
package dk.torberel.app.domain.models.channel.sca

data class  TransactionResponseSuccess (
        var transactionId: String
)
