/*
 * Declares a mailbox lookup interactor with a suspending helper that turns its listener callback
 * into a Result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.network.ngdp.models.Mailbox
import dk.taltaren.arch.domain.interactor.Interactor
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

interface NgdpMailboxInteractor : Interactor {
    /**
     * Runs the interactor for [mailboxId] and returns the mailbox it delivers to the listener.
     */
    suspend fun getMailbox(mailboxId: String): Result<Mailbox> =
        suspendCancellableCoroutine { cont ->
            input = Input( mailboxId = mailboxId)
            // The listener must be registered before invoke runs, because execute reports through
            // it.
            setListener(object : MailboxListener {

                override fun onResult(success: Boolean, mailbox: Mailbox?) {
                    // A successful call with a null mailbox still resumes with a failure.
                    if (success && mailbox != null)
                        cont.resume(Result.success(mailbox))
                    else
                        cont.resume(Result.failure(java.lang.Exception("Failed onGetNgdContactInfo")))
                }
            })
            // runBlocking holds the current thread until invoke finishes, and the listener resumes
            // the continuation.
            runBlocking { invoke() }
        }

    var input: Input?

    fun setListener(listener: MailboxListener)

    interface MailboxListener {
        fun onResult(success: Boolean, mailbox: Mailbox?)
    }

    class Input(
        val mailboxId: String
    )
}
