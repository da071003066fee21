package app.folders

import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Adds nothing beyond BasePresenterImpl<Any>; it exists to satisfy FoldersPresenter.
 */
class FoldersPresenterImpl: BasePresenterImpl<Any>(), FoldersPresenter
