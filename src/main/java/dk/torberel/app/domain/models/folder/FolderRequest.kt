/*
 * Carries the user, parent folder and name for a folder request; all three must be passed, though
 * each may be null.
 */
package dk.torberel.app.domain.models.folder

data class FolderRequest(
        var userId: String?,
        var parentFolderId: String?,
        var name: String?
) {
    /**
     * Two requests are equal when all three fields match, with null matching null; hashCode uses
     * the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderRequest) return false

        if (userId != other.userId) return false
        if (parentFolderId != other.parentFolderId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (parentFolderId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
