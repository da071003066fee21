package app.folders

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Declares no members of its own; everything comes from a_2<Any>.
 */
interface FoldersPresenter : a_2<Any>
