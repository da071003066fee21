package button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The wallet card's full size (an ID-1 card's proportions) and the scale at which it fits the space it is
 * shown in: the whole height on a phone in landscape, else at most half of it, and never wider than the
 * space less its 16dp margins.
 */
object CardScale {
    val cardWidth: Dp = 343.dp
    val cardHeight: Dp = 216.dp

    fun calculateScale(maxWidth: Dp, maxHeight: Dp, isTablet: Boolean, isLandscape: Boolean): Float {
        val heightShare = if (!isTablet && isLandscape) 1f else 0.5f
        return minOf((maxWidth - 32.dp) / cardWidth, (maxHeight - 32.dp) * heightShare / cardHeight)
    }

    fun scaledSize(scale: Float): DpSize = DpSize(cardWidth * scale, cardHeight * scale)
}
