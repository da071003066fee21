@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.unboxState
import xc.ScopedCoroutine
import xc.ThreadContextUpdater

// True unless the cause is a timeout raised by this very scope
private fun ScopedCoroutine<*>.isForeignCause(cause: Throwable): Boolean =
  cause !is TimeoutCancellationException || cause.coroutine !== this

/**
 * The scope is first completed with the dispatcher's original cause, and then the same cause is
 * thrown to the caller.
 */
private fun ScopedCoroutine<*>.cancelWithException(e: DispatchException): Nothing {
  completeExceptionally(CompletedExceptionally(e.cause, false))
  throw e.cause
}

/**
 * Runs [block] undispatched with this scope as its completion; an exceptional completion is always rethrown.
 */
internal fun <T, R> ScopedCoroutine<T>.callUndispatchedRethrow(receiver: R, block: suspend R.() -> T): Any? =
  callUndispatchedImpl(true, receiver, block)

/**
 * Like [callUndispatchedRethrow], but a timeout of this very scope is not rethrown when [block] itself
 * returned normally.
 */
internal fun <T, R> ScopedCoroutine<T>.callUndispatched(receiver: R, block: suspend R.() -> T): Any? =
  callUndispatchedImpl(false, receiver, block)

private fun <T, R> ScopedCoroutine<T>.callUndispatchedImpl(
  alwaysRethrow: Boolean,
  receiver: R,
  block: suspend R.() -> T
): Any? {
  var result: Any? = try {
    block.startCoroutineUninterceptedOrReturn(receiver, this)
  } catch (e: DispatchException) {
    cancelWithException(e)
  } catch (e: Throwable) {
    CompletedExceptionally(e)
  }
  // A suspended block will later complete this scope itself, so nothing is resolved here.
  if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
  // otherwise -- handle normal result (we don't resume with result, because scope was not suspended)
  val state = tryResumeWith(result)
  // The block finished, but the scope still waits on child coroutines, so to the caller this
  // counts as suspended.
  if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED // still waiting for children
  afterResume()
  return when (state) {
    is CompletedExceptionally -> {
      when {
        // Throws the scope's final failure unless it is a timeout raised by this scope while the
        // block returned normally.
        alwaysRethrow || isForeignCause(state.cause) -> throw state.cause         // rethrow
        // This is the scope's own timeout, but the block itself failed, so the block's failure
        // wins.
        result is CompletedExceptionally -> throw result.cause
        else -> result
      }
    }
    else ->
      state.unboxState() // just returned
  }
}

/**
 * Runs [block] undispatched in the current thread, within the thread context of [completion],
 * and resumes the completion with its outcome unless it suspended.
 */
internal fun <R, T> (suspend R.() -> T).runUndispatched(receiver: R, completion: Continuation<T>) {
  val uCont = probeCoroutineCreated(completion)
  val result = try {
    val ctx = uCont.context
    // Installs the context's thread-local elements and keeps the previous values for the restore
    // below.
    val value = ThreadContextUpdater.update(ctx, null)
    try {
      probeCoroutineResumed(uCont)
      startCoroutineUninterceptedOrReturn(receiver, uCont)
    } finally {
      // Runs even when the block throws, so the thread context is back before the completion is
      // resumed.
      ThreadContextUpdater.restore(ctx, value)
    }
  } catch (e: DispatchException) {
    uCont.resumeWith(Result.failure(e.cause))
    return
  } catch (e: Throwable) {
    uCont.resumeWith(Result.failure(e))
    return
  }
  // A suspended block resumes the completion on its own later, so it is only resumed here for a
  // direct result.
  if (result !== COROUTINE_SUSPENDED) {
    @Suppress("UNCHECKED_CAST")
    uCont.resumeWith(Result.success(result as T))
  }
}
