/*
 * Reaches Throwable's suppressed-exception methods through reflection. The lookup runs once, the
 * first time ThrowableMethods is used. If a method is not found, adding does nothing and reading
 * returns an empty list. The other methods are open, and the base class supplies JDK platform
 * implementations.
 */
package util.errors

import db.JdkPlatformImplementations
import db.PlatformImplementations
import java.lang.reflect.Method
import trace.StackTraceInfo

internal open class SuppressedExceptionHelper {
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods
                .find { it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java }
            getSuppressedMethod = throwableMethods
                .find { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createPlatformImplementation(): PlatformImplementations {
        return JdkPlatformImplementations()
    }

    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    open fun getSuppressed(exception: Throwable): List<Throwable> {
        // The cast relies on getSuppressed returning a Throwable array, and a missing method turns
        // into an empty list.
        val suppressed = ThrowableMethods.getSuppressedMethod?.invoke(exception) as Array<Throwable>?

        return suppressed?.asList() ?: emptyList()
    }

    open fun getStackTraceInfo(): StackTraceInfo {
        throw NullPointerException()
    }
}
