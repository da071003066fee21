/*
 * Holds a list of NGDP messages together with a total count.
 */
package dk.torberel.app.domain.models.message.ngdp

import dk.torberel.app.domain.models.message.Message

data class NgdpMessageResponse(
    var messages: List<Message.NgdpMessage>,
    var messagesTotaltCount: Int
)
