package app.collections.trie

/**
 * Walks one node's array, whose entries sit as two adjacent slots, key then value; [index] points
 * at the next key.
 */
internal abstract class TrieIterator<K, V, T> : Iterator<T> {
    var data: Array<Any?> = emptyArray()
    var index = 0
    private var dataSize = 0

    fun reset(data: Array<Any?>, dataSize: Int, index: Int = 0) {
        this.data = data
        this.dataSize = dataSize
        this.index = index
    }

    fun hasNextKey(): Boolean = index < dataSize

    override fun hasNext(): Boolean = hasNextKey()
}

/** The map-level iterator that an entry writes its new value through. */
internal interface TrieNodeCursor<K, V> {
    fun setValue(key: K, newValue: V)
}

internal class TrieEntry<K, V>(
    private val parentIterator: TrieNodeCursor<K, V>,
    override val key: K,
    private var current: V,
) : MutableMap.MutableEntry<K, V> {
    override val value: V get() = current

    override fun setValue(newValue: V): V {
        val old = current
        current = newValue
        parentIterator.setValue(key, newValue)
        return old
    }
}
