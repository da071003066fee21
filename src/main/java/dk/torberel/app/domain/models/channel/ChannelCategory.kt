/*
 * Holds an id and a name; unlike Channel it is not Parcelable.
 */
package dk.torberel.app.domain.models.channel

data class ChannelCategory(
    var id: Int,
    var name: String
)
