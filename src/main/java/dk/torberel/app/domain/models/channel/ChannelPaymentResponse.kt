package dk.torberel.app.domain.models.channel

/** The outcome of a payment that a channel's page asked for, handed back to the page. */
data class ChannelPaymentResponse(var reference: String, var result: ChannelResult, var error: ChannelErrorResponse?)

enum class ChannelResult { SUCCESS, ERROR, CANCELLED }
