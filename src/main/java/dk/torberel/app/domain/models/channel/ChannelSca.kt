package dk.torberel.app.domain.models.channel

/** The strong-customer-authentication challenge of a channel payment: a message to show and the data to sign. */
data class ChannelSca(
    var message: String? = null,
    var data: String? = null
)
