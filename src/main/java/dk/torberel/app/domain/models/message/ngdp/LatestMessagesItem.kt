/*
 * Pairs a message status with a list of domain messages.
 */
package dk.torberel.app.domain.models.message.ngdp

import dk.torberel.app.domain.models.message.Message

class LatestMessagesItem(
    val ngdpstatus: NgdpMessageStatus,
    data: List<Message>
) {
    val data = data
}
