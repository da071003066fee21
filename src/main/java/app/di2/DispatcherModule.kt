/*
 * Supplies GlobalScope and the app's dispatcher set.
 */
package app.di2

import app.presentation.common.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class DispatcherModule {

    fun provideGlobalScope(): CoroutineScope = GlobalScope

    /**
     * Arguments are positional, so their order must match the AppDispatchers constructor
     * parameters.
     */
    fun provideAppDispatchers(): AppDispatchers = AppDispatchers(
        Dispatchers.Default,
        Dispatchers.IO,
        Dispatchers.Main
    )
}
