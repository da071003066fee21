/*
 * Splits a Long into its two 32-bit halves, reading the packing that packPadding produces.
 */
package app.textlayout

internal object PackedIntPair {

    fun identity(packedValue: Long): Long {
        return packedValue
    }

    fun getLow(l: Long): Int {
        return (l and 0xffffffff).toInt()
    }

    fun getHigh(l: Long): Int {
        return (l shr 32).toInt()
    }

}
