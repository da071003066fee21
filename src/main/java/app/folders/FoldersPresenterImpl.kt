package app.folders

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Adds nothing beyond b_2<Any>; it exists to satisfy FoldersPresenter.
 */
class FoldersPresenterImpl: b_2<Any>(), FoldersPresenter
