package app.collections.trie

/** A node of the trie: its entries and child nodes in one array, as [TrieNodeArrays] lays them out. */
class TrieNode<K, V>(val buffer: Array<Any?>)
