package app.presentation.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the coroutine dispatchers used by the app.
 */
data class AppDispatchers(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher
) {
    val ioDispatcher: CoroutineDispatcher get() = io
    val defaultDispatcher: CoroutineDispatcher get() = default
}
