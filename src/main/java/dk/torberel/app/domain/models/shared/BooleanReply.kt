/*
 * A reply carrying one optional flag, exists, which is null when not given.
 */
package dk.torberel.app.domain.models.shared

data class BooleanReply(
    val exists: Boolean? = null
)
