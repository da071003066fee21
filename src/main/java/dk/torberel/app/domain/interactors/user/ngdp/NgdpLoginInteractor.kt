package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.taltaren.arch.domain.interactor.Interactor

/**
 * Exposes the current NGDP and login status, fetches it, and lets a listener receive status
 * changes.
 */
interface NgdpLoginInteractor : Interactor {
    val ngdpLoginStatus : NgdpAndLoginStatus
    suspend fun fetchLoginStatus(fetchFromApi: Boolean): NgdpAndLoginStatus

    fun setStatusListener(listener: StatusListener)

    interface StatusListener {
        /**
         * Called with the user's NGDP and login status.
         *
         * @param useNgdpLogin the user's NGDP and login status
         */
        fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus)
    }
}
