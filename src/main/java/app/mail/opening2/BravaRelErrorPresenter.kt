package app.mail.opening2

import dk.taltaren.arch.presentation.base.BaseView as a_2

interface BravaRelErrorPresenter : a_2<Any> {

    /**
     * Records whether opening of the current message should continue.
     */
    fun proceedWithOpening(proceed: Boolean)
}
