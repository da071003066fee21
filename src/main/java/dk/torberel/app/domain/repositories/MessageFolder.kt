/*
 * Models the kinds of message folder a request can target, each tagged with a string key.
 */
package dk.torberel.app.domain.repositories

sealed class MessageFolder(private val key: String){

    /**
     * Uses the caller's folder id as its key, unlike the fixed keys of the other cases.
     */
    data class FolderId(val folderId: String, val offset: Int, val limit: Int, val userId: @JvmSuppressWildcards Int?) : MessageFolder(folderId)
    data class Latest(val userId: @JvmSuppressWildcards Int?, val offset: Int, val limit: Int) : MessageFolder("Latest")
    object Highlights : MessageFolder("highlights")
    object Uploads : MessageFolder("uploads")
    object Unread : MessageFolder("unread")

}
