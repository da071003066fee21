package dk.taltaren.arch.domain.executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor

/**
 * Runs work on the dispatcher of [scope] (the IO dispatcher in the app). The work stays a child
 * of the caller's coroutine, so cancelling the caller (a closed screen) cancels it.
 */
class ExecutorImpl(private val scope: CoroutineScope) : Executor {

    private val signals = MutableSharedFlow<String>(extraBufferCapacity = 16)

    override suspend fun execute(work: suspend () -> Unit) {
        withContext(scope.coroutineContext[ContinuationInterceptor] ?: Dispatchers.IO) { work() }
    }

    override fun signal(name: String) {
        signals.tryEmit(name)
    }

    override suspend fun awaitSignal(name: String) {
        signals.first { it == name }
    }
}
