/*
 * Declares the input and callback contract for updating a mailbox's contact settings, plus a
 * suspending wrapper that turns the callback into a Result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.network.ngdp.models.Mailbox
import dk.taltaren.arch.domain.interactor.Interactor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface SetNgdpContactInfoInteractor: Interactor
{
    data class Input(val mailbox: Mailbox?, val deletePush: Boolean)

    interface Output
    {
        fun onDone(success: Boolean, mailbox: Mailbox?)
    }

    fun setInput(input: Input)
    fun setOutput(output: Output)

    // Runs the interactor and suspends until its output reports back
    suspend fun invokeSuspend(input: Input): Result<Mailbox> {
        return suspendCancellableCoroutine { continuation ->
            setInput(input)
            setOutput(object: SetNgdpContactInfoInteractor.Output
            {
                override fun onDone(success: Boolean, mailbox: Mailbox?) {
                    // Success needs both a true flag and a non-null mailbox; anything else resumes
                    // with a failure.
                    if(success && mailbox != null)
                        continuation.resume(Result.success(mailbox))
                    else
                        continuation.resume(Result.failure(Exception("Failed onSetNgdpContactInfoDone")))
                }
            })
            // runBlocking holds the calling thread until run() returns. The result arrives only
            // through onDone, which must resume the continuation exactly once.
            runBlocking {
                run()
            }
        }
    }
}
