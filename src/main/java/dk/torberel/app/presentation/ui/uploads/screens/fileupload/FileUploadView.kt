/*
 * Callbacks the upload screen exposes so its presenter can show a preview, fill in the file name
 * and set the destination.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.presentation.base.MessageView

interface FileUploadView : MessageView
{
    fun showImage(uri: String)
    fun showHtml(uri: String)
    fun setDestinationFolder(folder: Folder)

    fun hideHint()
    fun setFilePath(filePath: String)
    fun showText(uri: String)
}
