/*
 * Each folder change fills its interactor's input and then launches it. The create, edit and
 * delete interactors all report to this one presenter, so a single onSuccess and onError serve all
 * three, and any success finishes the view. The parent lookup for an NGDP folder is a suspending
 * call run in the presenter's scope, and it reports only through showFolderName.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.newfolder

import dk.taltaren.arch.presentation.base.BasePresenterImpl
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor
import dk.torberel.app.mail.domain.interactors.folder.torberel.CreateFolderInteractor
import dk.torberel.app.mail.domain.interactors.folder.torberel.DeleteFolderInteractor
import dk.torberel.app.mail.domain.interactors.folder.torberel.EditFolderInteractor

/**
 * The folder sheet's presenter: creates, renames, moves and deletes a folder
 * through the folder interactors, closes the sheet once the change is made and shows the error otherwise.
 */
class NewFolderComponentPresenter(
    private val createFolderInteractor: CreateFolderInteractor,
    private val editFolderInteractor: EditFolderInteractor,
    private val deleteFolderInteractor: DeleteFolderInteractor,
    private val getNgdpFoldersByIdInteractor: GetNgdpFoldersByIdInteractor
) : BasePresenterImpl<NewFolderView>(), NewFolderPresenter, CreateFolderInteractor.Output, EditFolderInteractor.Output,
    DeleteFolderInteractor.DeleteFolderOutput
{
    // Outputs are set before any launch, so no result can be lost.
    init
    {
        createFolderInteractor.output = this
        editFolderInteractor.output = this
        deleteFolderInteractor.setOutput(this)
    }

    override fun createFolder(parentFolderId: String?, name: String, ngdp: Boolean, userId: String?)
    {
        // The ngdp flag goes with the request as given, and this presenter does not check it.
        createFolderInteractor.input = CreateFolderInteractor.Input(FolderRequest(userId, parentFolderId, name), ngdp)
        launchInteractor(createFolderInteractor)
    }

    override fun updateFolder(folderId: String?, parentFolderId: String?, name: String, userId: String?)
    {
        editFolderInteractor.input = EditFolderInteractor.Input(folderId, name, parentFolderId, userId)
        launchInteractor(editFolderInteractor)
    }

    override fun deleteFolder(folderId: String?, userId: String?)
    {
        // A null folder id returns before launching, so neither onSuccess nor onError is called.
        deleteFolderInteractor.setInput(DeleteFolderInteractor.Input(folderId ?: return, userId))
        launchInteractor(deleteFolderInteractor)
    }

    // An NGDP folder knows its parent by id only: the sheet shows the parent's name
    override fun showNgdpFolder(folder: NgdpFolder)
    {
        // A folder without a parent id shows no parent name.
        val parentId = folder.parentId ?: return
        launchInScope {
            val parent = getNgdpFoldersByIdInteractor(true, parentId)
            // Only a successful lookup changes the view. Any other result is dropped without an
            // error.
            if (parent is InteractorResult.Success) runWithView { showFolderName(parent.value.value.name) }
        }
    }

    override fun onSuccess()
    {
        runWithView { finish() }
    }

    override fun onError(error: ViewError)
    {
        runWithView { showError(error) }
    }
}
