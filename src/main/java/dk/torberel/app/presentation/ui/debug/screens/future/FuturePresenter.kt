package dk.torberel.app.presentation.ui.debug.screens.future

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Declares no members of its own; it is a_2 with Any as the type argument.
 */
interface FuturePresenter : a_2<Any>
