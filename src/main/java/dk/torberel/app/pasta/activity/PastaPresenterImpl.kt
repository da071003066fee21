/*
 * Presenter for the pasta screen that takes all its behaviour from BasePresenterImpl<Any> and
 * keeps the AppStateManager passed to its constructor.
 */
package dk.torberel.app.pasta.activity

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PastaPresenterImpl
constructor(private val appStateManager: AppStateManager) : BasePresenterImpl<Any>(), PastaPresenter {
}
