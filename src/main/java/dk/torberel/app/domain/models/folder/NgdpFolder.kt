/*
 * Folder variant typed by NgdpFolderType; only isActive, version and id lack defaults, and a null
 * folderType matches no Folder predicate.
 */
package dk.torberel.app.domain.models.folder

import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import java.io.Serializable

data class NgdpFolder (
        val isActive: Boolean,
        val version: Long,
        override var id: String,
        override var name: String? = null,
        val parentId: String? = null,
        val mailboxId: String? = null,
        val folderType: NgdpFolderType? = null,
        override var unreadCount: Int = 0
) : Folder(), Serializable
