/*
 * Converts between sp and dp with a piecewise-linear lookup table. Matching entries of the two
 * arrays form (sp, dp) points, and interpolate maps a value through them in either direction by
 * swapping the arrays. Both arrays must be sorted ascending for the binary search and have the
 * same nonzero length. Equality and hashing compare the array contents.
 */
package util.fontscale

import kotlin.math.abs
import kotlin.math.sign

internal class FontScaleConverter(
    fromSpValues: FloatArray,
    toDpValues: FloatArray
) : FontScale {
    private val spValues: FloatArray
    private val dpValues: FloatArray

    init {
        val numSpValues = fromSpValues.size
        val numDpValues = toDpValues.size
        // Rejects, for example, three sp points paired with two dp points, and an empty table,
        // which would leave interpolate nothing to search.
        if (numSpValues != numDpValues || numSpValues == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
        spValues = fromSpValues
        dpValues = toDpValues
    }

    override fun toSp(dp: Float): Float = interpolate(dp, dpValues, spValues)

    override fun toDp(sp: Float): Float = interpolate(sp, spValues, dpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null) {
            return false
        } else if (other !is FontScaleConverter) {
            return false
        }
        return spValues.contentEquals(other.spValues) && dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int {
        var result = spValues.contentHashCode()
        result = 31 * result + dpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        val spValueString = spValues.contentToString()
        val dpValueString = dpValues.contentToString()
        return "FontScaleConverter{fromSpValues=$spValueString, toDpValues=$dpValueString}"
    }

    internal companion object {
        private fun interpolate(
            value: Float,
            from: FloatArray,
            to: FloatArray
        ): Float {
            // Works on the magnitude and restores the sign at the end, so -9 converts as the
            // result for 9 negated, and 0 yields 0 through its zero signum.
            val absValue = abs(value)
            val signum = sign(value)
            val result =
                when (val index = from.binarySearch(absValue)) {
                    in 0..Int.MAX_VALUE -> {
                        to[index]
                    }
                    else -> {
                        // binarySearch returns -(insertion point) - 1 on a miss. With from = [8,
                        // 10, 12], 9 gives -2, so the bracket is indices 0 and 1; 5 gives -1, so
                        // lowerBound is -1.
                        val insertionPoint = -index - 1
                        val lowerBound = insertionPoint - 1
                        val upperBound = insertionPoint
                        val size = from.size
                        when (lowerBound) {
                            // Above the last entry, 20 with that table maps to 20 * to[2] / 12. It
                            // returns at once using the signed value, so the sign is kept without
                            // the final signum step.
                            size - 1 -> {
                                // Beyond the table: scale linearly by the last ratio.
                                val lastXFDE = from[from.size - 1]
                                val lastYFDE = to[to.size - 1]
                                return if (lastXFDE == 0f) {
                                    0f
                                } else {
                                    value * (lastYFDE / lastXFDE)
                                }
                            }
                            -1 -> {
                                // Below the first entry, the segment runs from the origin (0, 0)
                                // to the first table pair.
                                val upperXFDE = from[0]
                                val upperYFDE = to[0]
                                val lowerXFDE: Float = 0f
                                val lowerYFDE: Float = 0f
                                MathUtils.mapRange(lowerYFDE, upperYFDE, lowerXFDE, upperXFDE, absValue)
                            }
                            else -> {
                                val lowerXFDE = from[lowerBound]
                                val upperXFDE = from[upperBound]
                                val lowerYFDE = to[lowerBound]
                                val upperYFDE = to[upperBound]
                                MathUtils.mapRange(lowerYFDE, upperYFDE, lowerXFDE, upperXFDE, absValue)
                            }
                        }
                    }
                }
            return signum * result
        }
    }
}
