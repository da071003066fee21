/*
 * Builds the Executor on a new coroutine scope backed by the io dispatcher, with no exception
 * handler attached.
 */
package app.di2

import app.presentation.common.AppDispatchers
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.executor.ExecutorImpl
import kotlinx.coroutines.CoroutineScope

class ExecutorModule {

    fun provideExecutor(appDispatchers: AppDispatchers): Executor {
        return ExecutorImpl(CoroutineScope(appDispatchers.io))
    }
}
