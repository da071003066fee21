/*
 * Looks up a Hilt entry point of the given type from the application behind any `Context`.
 */
package app.entrypoint

import android.content.Context

object ContextEntryPoints {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        val component = dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext)
        return dagger.hilt.EntryPoints.get(
            component,
            entryPoint
        )
    }
}
