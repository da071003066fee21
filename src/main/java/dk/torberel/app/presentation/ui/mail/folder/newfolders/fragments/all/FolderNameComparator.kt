/*
 * Sorts folders by name, ignoring case by lowercasing with the root locale. compareValues places
 * null names before all other names.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import dk.torberel.app.domain.models.folder.Folder

import java.util.Locale

class FolderNameComparator : Comparator<Folder> {

    override fun compare(first: Folder, second: Folder): Int {
        return compareValues(first.name?.lowercase(Locale.ROOT), second.name?.lowercase(Locale.ROOT))
    }
}
