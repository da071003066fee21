/*
 * Shared helpers for array-backed collections: empty-array constants, binary search over the used
 * prefix of a sorted array, and rounding of capacities up to preset sizes.
 */
package util.collection

@PublishedApi
@JvmField
internal val EMPTY_LONG_ARRAY = LongArray(0)

@PublishedApi
@JvmField
internal val EMPTY_INT_ARRAY = IntArray(0)

@PublishedApi
@JvmField
internal val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

// Returns the index of value, or the inverted insertion point when it is absent.
internal fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // ushr keeps the midpoint correct even when lo + hi overflows Int. For example, [2, 5, 9]
        // with size 3 and value 6 ends with lo = 2 and returns -3.
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    return lo.inv()
}

// Returns the index of value, or the inverted insertion point when it is absent.
internal fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    return lo.inv()
}

internal fun equalObjects(l: Any?, r: Any?) = l == r

internal fun arraySizeForBytes(need: Int): Int {
    for (shift in 4..31) {
        // Picks the smallest 2^shift - 12 that is not below need: 20 bytes stays 20, and 21 bytes
        // becomes 52.
        val possibleSize = (1 shl shift) - 12
        if (need <= possibleSize) return possibleSize
    }
    return need
}

internal fun arraySizeForInts(need: Int): Int {
    // Converts to bytes and back, so a request for 6 ints (24 bytes) rounds up to 13.
    return arraySizeForBytes(4 * need) / 4
}

internal fun arraySizeForLongs(need: Int): Int {
    return arraySizeForBytes(8 * need) / 8
}
