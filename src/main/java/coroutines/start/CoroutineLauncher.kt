/*
 * Starts a coroutine by intercepting its continuation and resuming it with Unit through
 * ContinuationDispatcher.resumeCancellable. This covers a ready Unit continuation, a no-argument
 * suspend lambda, or a suspend lambda with a receiver. Any exception thrown while starting goes to
 * resumeWithFatal, which fails the completion and then rethrows, so both the completion and the
 * caller see the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException
import xc.ContinuationDispatcher

private fun resumeWithFatal(completion: Continuation<*>, e: Throwable): Nothing {
  // A DispatchException is unwrapped to its cause; any other throwable is used as is.
  val real = if (e is DispatchException) e.cause else e
  // Resume with the failure so the completion still completes
  completion.resumeWith(Result.failure(real))
  // ...and rethrow it to the caller as well
  throw real
}

internal fun Continuation<Unit>.startUnitCoroutine(fatalCompletion: Continuation<*>) {
  try {
    val inner = intercepted()
    ContinuationDispatcher.resumeCancellable(inner, Result.success(Unit))
  } catch (e: DispatchException) {
    resumeWithFatal(fatalCompletion, e)
  } catch (e: Throwable) {
    resumeWithFatal(fatalCompletion, e)
  }
}

internal fun <T> (suspend () -> T).startCoroutineLambda(completion: Continuation<T>) {
  try {
    // createCoroutineUnintercepted only builds the coroutine, and intercepted wraps it for the
    // context's dispatcher before the first resume.
    createCoroutineUnintercepted(completion).intercepted().let {
      ContinuationDispatcher.resumeCancellable(it, Result.success(Unit))
    }
  } catch (e: DispatchException) {
    resumeWithFatal(completion, e)
  } catch (e: Throwable) {
    resumeWithFatal(completion, e)
  }
}

internal fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
  try {
    createCoroutineUnintercepted(receiver, completion).intercepted().let {
      ContinuationDispatcher.resumeCancellable(it, Result.success(Unit))
    }
  } catch (e: DispatchException) {
    resumeWithFatal(completion, e)
  } catch (e: Throwable) {
    resumeWithFatal(completion, e)
  }
}
