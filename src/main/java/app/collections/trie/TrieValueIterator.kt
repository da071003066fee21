/*
 * Steps through key/value pairs two slots at a time and returns only each value.
 */
package app.collections.trie

import checks.ConditionChecks

internal class TrieValueIterator<K, V> : TrieIterator<K, V, V>() {
    override fun next(): V {
        ConditionChecks.assert(hasNextKey())
        index += 2
        return data[index - 1] as V
    }
}
