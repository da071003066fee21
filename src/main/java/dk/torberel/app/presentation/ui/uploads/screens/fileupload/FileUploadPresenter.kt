/*
 * Presenter contract for the upload screen: load a file, report upload permission, receive the
 * current folder.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload

import dk.torberel.app.domain.models.folder.Folder
import dk.taltaren.arch.presentation.base.BaseView

interface FileUploadPresenter : BaseView<FileUploadView>
{
    fun loadFile(filePath: String, mimeType: String?)
    fun canUpload(): Boolean
    fun updateFolder(selectedFolder: Folder?)
}
