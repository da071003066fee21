/*
 * Pairs a list of messages with optional metadata, which is null by default.
 */
package dk.torberel.app.domain.models.message

import dk.torberel.app.domain.models.protocol.Metadata

data class Messages(
        var items: List<Message>,

        var metadata: Metadata? = null

)
