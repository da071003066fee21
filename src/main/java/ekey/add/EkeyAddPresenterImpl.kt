/*
 * Presenter for the add screen, built on BasePresenterImpl with no members of its own.
 */
package ekey.add

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class EkeyAddPresenterImpl(private val appState: AppStateManager) : BasePresenterImpl<Any>(), EkeyAddPresenter
