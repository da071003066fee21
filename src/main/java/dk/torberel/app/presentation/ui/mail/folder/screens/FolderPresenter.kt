/*
 * Declares an empty presenter whose behavior comes entirely from BasePresenterImpl and
 * FoldersPresenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.screens

import dk.taltaren.arch.presentation.base.BasePresenterImpl
import app.folders.FoldersPresenter

class FolderPresenter : BasePresenterImpl<Any>(), FoldersPresenter
