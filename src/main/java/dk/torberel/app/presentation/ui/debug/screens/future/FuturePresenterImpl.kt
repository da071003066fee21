package dk.torberel.app.presentation.ui.debug.screens.future

import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Adds no members beyond BasePresenterImpl<Any>; it is the implementation of FuturePresenter.
 */
class FuturePresenterImpl : BasePresenterImpl<Any>(), FuturePresenter
