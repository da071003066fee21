/*
 * Contract for loading the current mobile access status: callers register an Output, which
 * receives either the loaded MobileAccess or a ViewError.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.mobileaccess.MobileAccess
import dk.taltaren.arch.domain.interactor.Interactor

interface GetMobileAccessStatusInteractor : Interactor {
    fun setOutput(output: Output)

    interface Output {
        fun onMobileAccessLoaded(status: MobileAccess)
        fun onError(error: ViewError)
    }
}
