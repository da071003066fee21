/*
 * Folder variant that can nest, holding child folders and a parent link, with Gson reading its
 * type from the "type" key and its parent from the "parent" key.
 */
package dk.torberel.app.domain.models.folder

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TorberelFolder (
        @SerializedName("id") override var id: String = "0",
        override var name: String? = "",
        @SerializedName("type") val folderType: FolderType? = FolderType.FOLDER,
        override var unreadCount: Int = 0,
        var folders: List<TorberelFolder> = mutableListOf(),
        @SerializedName("parent") var parentFolder: TorberelFolder? = null
) : Folder(), Serializable {
    // Parent folders are compared by id only; child folders are ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TorberelFolder

        if (id != other.id) return false
        if (name != other.name) return false
        if (folderType != other.folderType) return false
        if (unreadCount != other.unreadCount) return false
        if (parentFolder?.id != other.parentFolder?.id) return false

        return true
    }

    /**
     * Adds each field's hash times 37, with a null name, type or parent id hashing to 0; for
     * example, an unreadCount of 2 adds 74. It uses the same fields as equals, so equal folders
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode() * 37
        result += name.hashCode() * 37
        result += folderType.hashCode() * 37
        result += unreadCount * 37
        result += parentFolder?.id.hashCode() * 37
        return result
    }
}
