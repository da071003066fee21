/*
 * Folder view modes; toString gives a fixed label for each constant, which for EDIT differs from
 * its type.
 */
package dk.torberel.app.domain.models.folder

enum class FolderMode(val type: String)
{
    NORMAL("normal"),
    SELECT("select"),
    MULTI("multi"),
    EDIT("email");

    override fun toString() = when(this)
    {
        NORMAL -> "normal"
        SELECT -> "select"
        EDIT -> "edit"
        MULTI -> "multi"
    }
}
