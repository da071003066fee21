/*
 * Pairs an id string with an integer version as a plain value.
 */
package dk.torberel.app.domain.models.message

data class IdVersionModel(
    val id: String,
    val version: Int
)
