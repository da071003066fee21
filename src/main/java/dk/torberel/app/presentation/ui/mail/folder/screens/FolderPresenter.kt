package dk.torberel.app.presentation.ui.mail.folder.screens

import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Declares no members of its own; the view type is Any.
 */
class FolderPresenter : BasePresenterImpl<Any>(), FolderContract
