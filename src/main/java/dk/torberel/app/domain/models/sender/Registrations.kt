/*
 * Groups registered senders with optional private and public statuses.
 */
package dk.torberel.app.domain.models.sender

import dk.torberel.app.domain.models.shared.Status

data class Registrations(val senders: List<Sender.TorberelSender>, val private:Status? = null, val public:Status? = null)
