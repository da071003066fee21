/*
 * Drives a file upload screen: loadFile stores the path and MIME type, chooses a preview from the
 * MIME type and shows the path. updateFolder sets the chosen destination folder, or, when given
 * null, looks one up from the folder list in the background. canUpload reports whether the current
 * user is verified. Every view call goes through runWithView.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import kotlinx.coroutines.launch

class FileUploadPresenter2(appState: AppStateManager, getFoldersInteractor: GetFoldersInteractor) :
    BasePresenterImpl<FileUploadView>(), FileUploadPresenter
{
    private val appStateManager = appState
    private val folderInteractor = getFoldersInteractor

    private var lastFilePath:String?    = null
    private var lastMimeType:String?    = null

    private fun setDefaultLocation()
    {
        launchInScope {
            // The interactor returns a flow collected in a child coroutine; only SystemFolders
            // results set a destination, so errors or plain folder lists leave it unset.
            val folders = folderInteractor(false)
            launch {
                folders.collect {
                    when(it)
                    {
                        is GetFoldersInteractor.FolderState.ErrorState ->
                        {
                            // do nothing
                        }
                        is GetFoldersInteractor.FolderState.FolderList ->
                        {
                            // do nothing
                        }
                        is GetFoldersInteractor.FolderState.SystemFolders ->
                        {
                            // Takes the first inbox folder whose isNgdp() is false; if none
                            // matches, no destination is set.
                            val inbox = it.folders.firstOrNull { folder -> folder.isInboxFolder() && !folder.isNgdp() }

                            if(inbox != null)
                                runWithView { setDestinationFolder(inbox) }
                        }
                    }
                }
            }
        }
    }

    private fun startViewer(filePath:String, mimetype:String?)
    {
        if(mimetype == null)
            runWithView { hideHint() }
        else when {
            // The exact "text/html" check comes before the broader "text/" prefix so HTML gets
            // showHtml; it is case-sensitive, so "TEXT/HTML" falls through to showText.
            mimetype.startsWith("image/", ignoreCase = true) -> runWithView { showImage(filePath) }
            mimetype == "text/html" -> runWithView { showHtml(filePath) }
            mimetype.startsWith("text/", ignoreCase = true) -> runWithView { showText(filePath) }
            else -> runWithView { hideHint() }
        }

    }

    override fun loadFile(filePath: String, mimeType: String?)
    {
        lastFilePath = filePath
        lastMimeType = mimeType

        startViewer(filePath, mimeType)
        runWithView { setFilePath(filePath) }
    }

    override fun canUpload(): Boolean
    {
        // A missing state or user counts as unverified, so upload is refused.
        return appStateManager.getState()?.currentUser?.verified ?: false
    }

    override fun updateFolder(folder: Folder?)
    {
        if(folder != null)
            runWithView { setDestinationFolder(folder) }
        else
            setDefaultLocation()

    }
}
