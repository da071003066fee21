package dk.torberel.app.presentation.ui.debug.screens.future

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Declares no members of its own; it is BaseView with Any as the type argument.
 */
interface FuturePresenter : BaseView<Any>
