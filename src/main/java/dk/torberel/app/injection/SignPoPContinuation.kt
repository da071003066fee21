/*
 * Adapts a plain Continuation callback onto a CancellableContinuation. A successful non-null
 * result resumes it, while a null value or a failure cancels it with an exception.
 */
package dk.torberel.app.injection

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

class SignPoPContinuation(private val continuation: CancellableContinuation<Any>) : Continuation<Any> {
    override val context: CoroutineContext
        get() = continuation.context

    object IgnoreSignPoPError : ((Throwable) -> Unit) {
        override fun invoke(it: Throwable) {
        }
    }

    override fun resumeWith(result: Result<Any>) {
        if (result.isSuccess) {
            val value = result.getOrNull()
            if (value != null) {
                // The onCancellation handler discards any error if cancellation races the resume.
                continuation.resume(value, onCancellation = IgnoreSignPoPError)
            } else {
                continuation.cancel(Exception("signPoP returned null"))
            }
        } else {
            // Uses a generic exception when the failure carries none.
            val exception = result.exceptionOrNull() ?: Exception("signPoP failed")
            continuation.cancel(exception)
        }
    }
}
