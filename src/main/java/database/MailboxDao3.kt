package database

/**
 * The UploadTorberel table of uploaded message ids; implemented by UploadDaoImpl.
 */
interface MailboxDao3 {
    suspend fun getAllMessageIds(): List<String>
    fun clear()
    suspend fun insertAll(entities: List<@JvmWildcard UploadEntity>)
}
