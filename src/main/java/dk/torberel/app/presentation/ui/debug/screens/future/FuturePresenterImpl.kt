package dk.torberel.app.presentation.ui.debug.screens.future

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Adds no members beyond b_2<Any>; it is the implementation of FuturePresenter.
 */
class FuturePresenterImpl : b_2<Any>(), FuturePresenter
