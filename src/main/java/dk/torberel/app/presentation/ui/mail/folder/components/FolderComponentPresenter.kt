/*
 * Contract for showing one folder and reloading, typed over FolderComponentView through BaseView.
 */
package dk.torberel.app.presentation.ui.mail.folder.components

import dk.torberel.app.domain.models.folder.Folder
import dk.taltaren.arch.presentation.base.BaseView

interface FolderComponentPresenter : BaseView<FolderComponentView> {
    fun showFolder(folder: Folder)
    fun reload()
}
