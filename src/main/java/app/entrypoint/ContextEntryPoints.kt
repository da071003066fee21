package app.entrypoint

import android.content.Context

object ContextEntryPoints {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Always passes the application context, never the given one, to the component lookup.
        val component = Q7.a_2.a(context.applicationContext)
        return M7.a_2.a(
            component,
            entryPoint
        )
    }
}
