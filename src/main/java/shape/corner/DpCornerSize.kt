/*
 * Corner size fixed in DP units, turned into pixels with the given density and independent of the
 * shape's size. Equality and hash both go through Dp, so instances with the same DP value compare
 * equal and hash alike.
 */
package shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class DpCornerSize(private val size: Float) : CornerSize {
    /**
     * Example: 8 dp at density 2 gives 16 pixels.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        density.run { Dp(size).toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DpCornerSize) return false

        if (Dp(size) != Dp(other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        return Dp(size).hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $size.dp)"
    }
}
