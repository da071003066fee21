/*
 * Two folder component modes; toString gives the lowercase text "new" or "edit".
 */
package dk.torberel.app.presentation.ui.mail.folder.components

enum class FolderComponentMode(private val type: String) {
    NEW("new"),
    EDIT("email");

    override fun toString(): String {
        return when (this) {
            NEW -> "new"
            EDIT -> "edit"
        }
    }
}
