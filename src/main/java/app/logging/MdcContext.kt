/*
 * Carries an SLF4J MDC map into coroutines. The map is copied when the element is created.
 * Whenever the coroutine runs on a thread, updateThreadContext installs it and returns that
 * thread's previous map, and restoreThreadContext puts that map back afterwards.
 */
package app.logging

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.slf4j.MDC

class MdcContext(private val contextMap: Map<String, String>? = MDC.getCopyOfContextMap()) :
    AbstractCoroutineContextElement(Key), ThreadContextElement<Map<String, String>?> {
    override fun restoreThreadContext(context: CoroutineContext, oldState: Map<String, String>?) {
        applyContextMap(oldState)
    }

    override fun updateThreadContext(context: CoroutineContext): Map<String, String>? {
        val oldState = MDC.getCopyOfContextMap()
        applyContextMap(contextMap)
        return oldState
    }

    /**
     * A null map, whether captured or saved, clears MDC instead of being passed to setContextMap.
     */
    private fun applyContextMap(contextMap: Map<String, String>?) {
        if (contextMap == null) {
            MDC.clear()
        } else {
            MDC.setContextMap(contextMap)
        }
    }

    companion object Key : CoroutineContext.Key<MdcContext>
}
