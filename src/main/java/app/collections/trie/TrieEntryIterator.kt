/*
 * Steps through the node data two slots at a time, where each key sits just before its value, and
 * returns each pair as a TrieEntry tied to the parent cursor.
 */
package app.collections.trie

import checks.ConditionChecks

internal class TrieEntryIterator<K, V>(
    private val parentIterator: TrieNodeCursor<K, V>,
) : TrieIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        ConditionChecks.assert(hasNextKey())
        index += 2
        return TrieEntry(parentIterator, data[index - 2] as K, data[index - 1] as V)
    }
}
