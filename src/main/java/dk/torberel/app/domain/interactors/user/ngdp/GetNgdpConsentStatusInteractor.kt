/*
 * Declares the NGDP consent status interactor and a suspending wrapper, awaitConsentStatus, that
 * turns its callback result into a Result. The wrapper registers a ConsentCallback and then runs
 * execute, relying on the implementation to answer through that callback.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

interface GetNgdpConsentStatusInteractor : Interactor {
    /**
     * Resumes with registered when success is true and with a failure otherwise; if the callback
     * never fires, the caller stays suspended until cancelled.
     */
    suspend fun awaitConsentStatus(): Result<Boolean> = suspendCancellableCoroutine {cont ->
        registerConsentCallback(object : ConsentCallback {
            override fun onConsentStatusDone(success: Boolean, registered: Boolean) {
                if (success) {
                    cont.resume(Result.success(registered))
                } else {
                    cont.resume(Result.failure(Exception("Failed onNgdConsentStatusDone")))
                }
            }
        })
        // runBlocking holds the calling thread until execute() returns.
        runBlocking {
            execute()
        }
    }

    fun isRegistered(): Boolean

    suspend fun fetchConsentStatus(fetchFromApi: Boolean): Boolean

    fun registerConsentCallback(callback: dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor.ConsentCallback)

    interface ConsentCallback {
        fun onConsentStatusDone(success: Boolean, registered: Boolean)
    }
}
