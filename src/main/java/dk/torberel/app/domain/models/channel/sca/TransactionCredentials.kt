/*
 * Mutable value pairing required identity and password with optional challenge and timestamp.
 */
package dk.torberel.app.domain.models.channel.sca

data class TransactionCredentials(
        var identity: String,
        var password: String,
        var challenge: String?,
        var timestamp: String?
)
