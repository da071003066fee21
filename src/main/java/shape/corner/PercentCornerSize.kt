package shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Size of the corner is calculated by taking the percentage of the current shape size
 * [0..100].
 *
 * @param percent size in percent of the shape size.
 */
internal class PercentCornerSize(private val percent: Float) : CornerSize {

    /**
     * Values outside 0..100 are rejected at construction; ofPercent(150) would land
     * here.
     */
    init {
        if (percent < 0.0f || percent > 100.0f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * Example: percent 25 with a smaller side of 200 gives 200 * 0.25 = 50 pixels.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        shapeSize.minDimension * (percent / 100.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PercentCornerSize) return false

        // compareTo treats NaN as equal to itself and 0.0 and -0.0 as different, which keeps
        // equals consistent with Float.hashCode.
        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
