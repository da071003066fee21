/*
 * Immutable bundle of the settings for one folder load, compared by data-class equality when
 * needed.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import dk.torberel.app.domain.models.folder.FolderMode

data class LoadState(
        val cached: Boolean,
        val userId: String?,
        val folderMode: FolderMode,
        val isNgdp: Boolean,
        val selectOnly: Boolean,
        val hasRootOnTop: Boolean
)
