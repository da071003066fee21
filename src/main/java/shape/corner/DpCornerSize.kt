package shape.corner

import androidx.compose.ui.unit.Density as d_2
import m1.h_2

internal class DpCornerSize(private val size: Float) : CornerSize {
    /**
     * shapeSize is ignored, so the result depends only on size and density.
     */
    override fun a(shapeSize: Long, density: d_2): Float =
        density.K1(size)

    /**
     * Equality and hashCode both depend on size alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DpCornerSize) return false

        if (!h_2.r(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        return h_2.u(size)
    }

    override fun toString(): String {
        return "CornerSize(size = $size.dp)"
    }
}
