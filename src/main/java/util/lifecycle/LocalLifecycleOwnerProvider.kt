package util.lifecycle

import kotlin.Deprecated as e_2
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal as b1_2
import androidx.lifecycle.LifecycleOwner as y_2

/**
 * Reuses getLocalLifecycleOwner from the compose UI class when it loads and has no e_2 annotation.
 * Any failure falls back to staticCompositionLocalOf with a default that throws when read.
 */
private val localLifecycleOwner: b1_2<y_2> = run {
    val found = runCatching {
        val classLoader = y_2::class.java.classLoader!!

        val className = "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
        val clazz = classLoader.loadClass(className)
        val method = clazz.getMethod("getLocalLifecycleOwner")

        if (method.annotations.any { it is e_2 }) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            method.invoke(null) as? b1_2<y_2>
        }
    }.getOrNull()

    found ?: staticCompositionLocalOf { missingLifecycleOwner() }
}

private fun missingLifecycleOwner(): y_2 = error("CompositionLocal LocalLifecycleOwner not present")

val LocalLifecycleOwner: b1_2<y_2>
    get() {
        return localLifecycleOwner
    }
