/*
 * Reports at app start through a settable, nullable Callback: either whether users exist and
 * auto-login applies, or a ViewError.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface AppStartInteractor : Interactor {
    interface Callback {
        fun onUsersChecked(hasUsers: Boolean, autoLogin: Boolean)

        fun onError(error: ViewError)
    }

    fun setCallback(callback: Callback?)
}
