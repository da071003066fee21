/*
 * Map whose LinkedHashMap runs in access order, so get and put move an entry last, and entries()
 * iterates from the least recently used.
 */
package util.collection

import java.util.LinkedHashMap

internal class LruMap<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {

    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    internal fun get(key: K): V? = map[key]

    fun entries(): MutableSet<MutableMap.MutableEntry<K, V>> = map.entries

    val isEmpty get() = map.isEmpty()

    fun put(key: K, value: V): V? = map.put(key, value)

    fun remove(key: K): V? = this.map.remove(key)
}
