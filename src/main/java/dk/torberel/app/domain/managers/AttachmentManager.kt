/*
 * Defines how attachment files are handled: their paths and names come from message content or
 * artifacts, and the interface also covers writing, saving, deleting, cleaning up and checking
 * storage or cache.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact

interface AttachmentManager {
    fun getArtifactPath(content: NgdpArtifact): String

    fun getContentPath(content: Content): String

    fun saveAttachment(filename: String, id: String)

    fun getContentName(content: Content): String

    /**
     * The id lookup can return null, so callers must handle content that has no id.
     */
    fun getContentId(content: Content): String?

    fun isStorageAvailable(): Boolean

    fun writeContent(filename: String, content: Content)

    fun deleteFile(filename: String): String?

    fun cleanUp()

    fun hasCache(): Boolean
    fun resolveFileName(name: String): String
}
