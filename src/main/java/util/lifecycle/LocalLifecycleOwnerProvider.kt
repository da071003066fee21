package util.lifecycle

import kotlin.Deprecated
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

/**
 * Reuses getLocalLifecycleOwner from the compose UI class when it loads and has no Deprecated annotation.
 * Any failure falls back to staticCompositionLocalOf with a default that throws when read.
 */
private val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = run {
    val found = runCatching {
        val classLoader = LifecycleOwner::class.java.classLoader!!

        val className = "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
        val clazz = classLoader.loadClass(className)
        val method = clazz.getMethod("getLocalLifecycleOwner")

        if (method.annotations.any { it is Deprecated }) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
    }.getOrNull()

    found ?: staticCompositionLocalOf { missingLifecycleOwner() }
}

private fun missingLifecycleOwner(): LifecycleOwner = error("CompositionLocal LocalLifecycleOwner not present")

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
    get() {
        return localLifecycleOwner
    }
