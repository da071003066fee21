/*
 * Gives each key class a small integer id by its qualified name, drawing new ids from an atomic
 * counter that starts at 0, while the subclass's getOrPutCompat performs the map insertion.
 */
package util.keyed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

@PublishedApi
internal abstract class TypeKeyedCache<K : Any, V : Any> {

    private val ids = ConcurrentHashMap<String, Int>()

    private val counter = AtomicInteger(0)

    fun <T : V, KK : K> forClass(kClass: KClass<KK>): TypedKeyAccessor<K, V, T> =
        TypedKeyAccessor(keyOf(kClass))

    fun <T : K> keyOf(kClass: KClass<T>): Int =
        resolveId(kClass.qualifiedName!!)

    fun resolveId(keyQualifiedName: String): Int =
        ids.getOrPutCompat(keyQualifiedName) { counter.getAndIncrement() }

    abstract fun ConcurrentHashMap<String, Int>.getOrPutCompat(
        key: String,
        defaultValue: (String) -> Int
    ): Int

    protected val values: Collection<Int> get() = ids.values
}
