/*
 * Resolves, by reflection, the static bind(View) method of the ViewBinding type argument declared
 * on a class's nearest parameterized superclass, and caches it per class in a concurrent map so
 * the lookup runs only once per class.
 */
package app.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Returns the static bind(View) method of the ViewBinding type argument of the class's
 * generic superclass, cached per class.
 */
@Suppress("UNCHECKED_CAST")
@Synchronized
fun findBindMethod(javaClass: Class<*>): Method {
    var me = bindMethodCache[javaClass]
    if (me == null) {
        // Takes the first type argument, so the ViewBinding type must be the first generic
        // parameter.
        val genericType = findViewBindingType(javaClass).getActualTypeArguments()[0]
        me = (genericType as Class<ViewBinding>).getDeclaredMethod("bind", View::class.java)
            ?: throw IllegalStateException("The binder class " + javaClass.canonicalName + " should have a method bind(View)")
        val existing = bindMethodCache.putIfAbsent(javaClass, me)
        if (existing != null) me = existing
    }
    return me
}

private fun findViewBindingType(klass: Class<*>): ParameterizedType {
    val genericSuperclass = klass.genericSuperclass
    return if (genericSuperclass !is ParameterizedType) {
        // Walks up through non-generic superclasses until one with type arguments is found.
        findViewBindingType(genericSuperclass as Class<*>)
    } else genericSuperclass
}

private val bindMethodCache = ConcurrentHashMap<Class<*>, Method>()
