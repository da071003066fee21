package dk.torberel.app.domain.models.channel

/**
 * Only channel ids 1, 2 and 3 return true.
 */
fun Channel.isStoreBox():Boolean {
    return when (id) {
        1, 2, 3 -> true
        else    -> false
    }
}
