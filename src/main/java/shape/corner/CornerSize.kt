package shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Defines the size of a shape's corner.
 */
interface CornerSize {
    /**
     * Resolves the corner size for a shape.
     *
     * @param shapeSize size of the shape, used by sizes relative to it.
     *
     * @param density used by sizes given in DP units.
     *
     * @return size in pixels.
     */
    fun toPx(shapeSize: Size, density: Density): Float
}
