/*
 * Declares an interactor that yields the owned Mailbox and turns its callback-style Output into a
 * suspending getContactInfo that returns a Result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.network.ngdp.models.Mailbox
import dk.taltaren.arch.domain.interactor.Interactor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface GetNgdpContactInfoInteractor : Interactor {
    // Bridges the callback-based output to a suspending call
    suspend fun getContactInfo(): Result<Mailbox> {
        return suspendCancellableCoroutine { cor ->
            output = object : Output {
                override fun onResult(success: Boolean, mailbox: Mailbox?) {
                    if (success && mailbox != null) {
                        cor.resume(Result.success(mailbox))
                    } else {
                        // A missing mailbox counts as failure even when success is true.
                        cor.resume(Result.failure(Exception("Failed onGetNgdContactInfo")))
                    }
                }
            }
            runBlocking { run() }
        }
    }

    interface Output {
        fun onResult(success: Boolean, mailbox: Mailbox?)
    }

    var output: Output?
}
