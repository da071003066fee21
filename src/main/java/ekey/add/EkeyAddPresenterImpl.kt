package ekey.add

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Declares no members of its own apart from the held appState.
 */
class EkeyAddPresenterImpl(private val appState: AppStateManager) : b_2<Any>(), EkeyAddPresenter
