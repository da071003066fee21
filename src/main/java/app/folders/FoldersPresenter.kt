package app.folders

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Declares no members of its own; everything comes from BaseView<Any>.
 */
interface FoldersPresenter : BaseView<Any>
