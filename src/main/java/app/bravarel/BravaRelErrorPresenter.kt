/*
 * Presenter contract for the error screen, adding a proceed flag setter.
 */
package app.bravarel

import dk.taltaren.arch.presentation.base.BaseView

interface BravaRelErrorPresenter: BaseView<Any> {
    fun setShouldProceed(proceed: Boolean)
}
