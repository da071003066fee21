/*
 * Wraps a nullable, mutable list of Alias registrations as one body.
 */
package dk.torberel.app.domain.models.protocol

import dk.torberel.app.domain.models.sender.Alias

data class AliasBody(
    val aliasRegistrations: MutableList<Alias>?
)
