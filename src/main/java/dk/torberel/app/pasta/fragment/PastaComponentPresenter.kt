/*
 * Presenter that stores an app state manager but adds no behaviour of its own.
 */
package dk.torberel.app.pasta.fragment

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PastaComponentPresenter(private val appState: AppStateManager) : BasePresenterImpl<Any>()
