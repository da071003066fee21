/*
 * Holds optional user, parent and name values, each null by default, so a patch can set just some
 * of them.
 */
package dk.torberel.app.domain.models.folder

data class FolderPatch(
        var userId: String? = null,
        var parentFolderId: String? = null,
        var name: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderPatch) return false

        if (userId != other.userId) return false
        if (parentFolderId != other.parentFolderId) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds the field hashes together with multiplier 31, counting nulls as 0, so an all-null
     * patch hashes to 0.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (parentFolderId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
