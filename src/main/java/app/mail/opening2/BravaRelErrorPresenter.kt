/*
 * Presenter contract that adds one call to record whether message opening proceeds.
 */
package app.mail.opening2

import dk.taltaren.arch.presentation.base.BaseView

interface BravaRelErrorPresenter : BaseView<Any> {

    fun proceedWithOpening(proceed: Boolean)
}
