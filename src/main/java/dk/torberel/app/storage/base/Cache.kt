package dk.torberel.app.storage.base

/** A store that keeps data in memory and in a file; StorageInitializer clears or deletes it. */
interface Cache {
    fun clear()
    fun deleteFile()
}
