package dk.torberel.app.storage.managers

import android.content.Context
import dk.torberel.app.domain.managers.AttachmentManager
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import java.io.File

/**
 * The attachments downloaded into the app's cache folder, by attachment id, so that an attachment
 * opened again is not downloaded again. The downloaders give file names relative to the cache
 * folder; deleteFile turns such a name into the file's path for the viewers.
 */
class AttachmentManagerImpl(private val context: Context) : AttachmentManager {
    private val files = mutableMapOf<String, String>()

    private fun cached(filename: String) = File(context.cacheDir, filename)

    override fun getArtifactPath(content: NgdpArtifact): String = cached(files[content.id] ?: content.getFileName).path

    override fun getContentPath(content: Content): String = cached(getContentName(content)).path

    override fun saveAttachment(filename: String, id: String) {
        files[id] = filename
    }

    override fun getContentName(content: Content): String = files[content.id] ?: content.title

    override fun getContentId(content: Content): String? = files[content.id]?.takeIf { cached(it).exists() }

    override fun isStorageAvailable(): Boolean = context.cacheDir.usableSpace > 0

    override fun writeContent(filename: String, content: Content) = saveAttachment(filename, content.id)

    override fun deleteFile(filename: String): String? = cached(filename).takeIf { it.exists() }?.path

    override fun cleanUp() {
        files.values.forEach { cached(it).delete() }
        files.clear()
    }

    override fun hasCache(): Boolean = files.isNotEmpty()

    override fun resolveFileName(name: String): String = name
}
