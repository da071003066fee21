/*
 * Declares a memberless presenter that joins BasePresenterImpl, typed on Any, with
 * DebugFutureContract.
 */
package dk.torberel.app.presentation.ui.debug.screens.future

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DebugFuturePresenter() : BasePresenterImpl<Any>(), DebugFutureContract
{
}
