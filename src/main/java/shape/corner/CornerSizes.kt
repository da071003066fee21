package shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

object CornerSizes {

    /**
     * Corner size value in DP units.
     *
     * @param size size in the DP units.
     *
     * @return corner size in the DP units.
     */
    fun ofDp(size: Float): CornerSize = DpCornerSize(size)

    /**
     * Corner size value in percent of a current shape size [0..100]
     *
     * @param percent corner size value [0..100]
     *
     * @return corner size in percent of a current shape size.
     */
    fun ofPercent(percent: Int): CornerSize = PercentCornerSize(percent.toFloat())

    /**
     * Shared instance that always resolves to zero pixels, whatever the shape size or density, and
     * names itself in toString.
     */
    val zero: CornerSize = object : CornerSize {
        override fun toPx(shapeSize: Size, density: Density): Float = 0.0f
        override fun toString(): String = "ZeroCornerSize"
    }
}
