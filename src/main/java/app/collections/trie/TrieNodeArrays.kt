/*
 * Builds resized copies of a trie node's flat array and never writes into the array passed in. A
 * key and its value take two adjacent slots, and a child node takes one slot. The public functions
 * only forward to private helpers, which use copyInto to shift the slots around each change.
 */
package app.collections.trie

object TrieNodeArrays {
    fun insertEntry(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> =
        insertEntryAt(array, index, key, value)

    fun removeEntry(array: Array<Any?>, index: Int): Array<Any?> = removeEntryAt(array, index)

    fun removeNode(array: Array<Any?>, index: Int): Array<Any?> = removeNodeAt(array, index)

    fun replaceEntryWithNode(
        array: Array<Any?>,
        keyIndex: Int,
        nodeIndex: Int,
        newNode: TrieNode<*, *>,
    ): Array<Any?> = replaceEntryWithNodeAt(array, keyIndex, nodeIndex, newNode)

    fun insertEntryWithNodes(
        array: Array<Any?>,
        nodeIndex: Int,
        keyIndex: Int,
        key: Any?,
        value: Any?,
    ): Array<Any?> = insertEntryAtNodes(array, nodeIndex, keyIndex, key, value)

    /**
     * Takes the 5 bits of index that start at bit shift, so the result is always 0..31; index 100
     * gives 4 at shift 0 and 3 at shift 5.
     */
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 31

    private fun <K, V> insertEntryAt(array: Array<Any?>, keyIndex: Int, key: K, value: V): Array<Any?> {
        // Slots before keyIndex stay put, the rest move right by two, and the gap takes key and
        // value, so [k0,v0,n0] at keyIndex 2 becomes [k0,v0,key,value,n0].
        val result = arrayOfNulls<Any?>(array.size + 2)
        array.copyInto(destination = result, endIndex = keyIndex)
        array.copyInto(destination = result, destinationOffset = keyIndex + 2, startIndex = keyIndex)
        result[keyIndex] = key
        result[keyIndex + 1] = value
        return result
    }

    private fun removeEntryAt(array: Array<Any?>, keyIndex: Int): Array<Any?> {
        // Copies the head, then copies the tail shifted left by two, which drops the slots
        // keyIndex and keyIndex+1.
        val result = arrayOfNulls<Any?>(array.size - 2)
        array.copyInto(destination = result, endIndex = keyIndex)
        array.copyInto(
            destination = result,
            destinationOffset = keyIndex,
            startIndex = keyIndex + 2,
        )
        return result
    }

    private fun removeNodeAt(array: Array<Any?>, nodeIndex: Int): Array<Any?> {
        val result = arrayOfNulls<Any?>(array.size - 1)
        array.copyInto(destination = result, endIndex = nodeIndex)
        array.copyInto(
            destination = result,
            destinationOffset = nodeIndex,
            startIndex = nodeIndex + 1,
        )
        return result
    }

    private fun replaceEntryWithNodeAt(
        array: Array<Any?>,
        keyIndex: Int,
        nodeIndex: Int,
        newNode: TrieNode<*, *>,
    ): Array<Any?> {
        // Two slots go out and one comes in, and keyIndex must lie below nodeIndex.
        // [k0,v0,k1,v1,n0] at keyIndex 0 and nodeIndex 4 becomes [k1,v1,newNode,n0], with the node
        // landing just before the old slot nodeIndex.
        val result = arrayOfNulls<Any?>(array.size - 1)
        array.copyInto(destination = result, endIndex = keyIndex)
        array.copyInto(
            destination = result,
            destinationOffset = keyIndex,
            startIndex = keyIndex + 2,
            endIndex = nodeIndex,
        )
        result[nodeIndex - 2] = newNode
        array.copyInto(
            destination = result,
            destinationOffset = nodeIndex - 1,
            startIndex = nodeIndex,
        )
        return result
    }

    private fun <K, V> insertEntryAtNodes(
        array: Array<Any?>,
        nodeIndex: Int,
        keyIndex: Int,
        key: K,
        value: V,
    ): Array<Any?> {
        // First shifts the tail after nodeIndex right by one, then shifts the block from keyIndex
        // right by two, which overwrites the old slot nodeIndex; in the other order the second
        // shift would clobber the tail before it moved. [k0,v0,n0,n1] with keyIndex and nodeIndex
        // 2 becomes [k0,v0,key,value,n1].
        val result = array.copyOf(array.size + 1)
        result.copyInto(
            destination = result,
            destinationOffset = nodeIndex + 2,
            startIndex = nodeIndex + 1,
            endIndex = array.size,
        )
        result.copyInto(
            destination = result,
            destinationOffset = keyIndex + 2,
            startIndex = keyIndex,
            endIndex = nodeIndex,
        )
        result[keyIndex] = key
        result[keyIndex + 1] = value
        return result
    }
}
