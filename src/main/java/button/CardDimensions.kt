package button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A preview card's size, the size of the logo on it and how its text is set. */
data class CardStyle(
    val width: Dp,
    val height: Dp,
    val logoWidth: Dp,
    val logoHeight: Dp,
    val maxLines: Int,
    val fontSize: TextUnit,
)

/**
 * The issuance introduction's credential cards: one card alone, or the two stacked with the front one
 * shifted; both tilted by [cardRotation] degrees. The inner padding is a share of the card's own size.
 */
object CardDimensions {
    val cardRotation: Float = -8f
    val cornerRadius: Dp = 12.dp
    val stackOffsetX: Dp = (-24).dp
    val stackOffsetY: Dp = 24.dp
    val stackPadding: Dp = 8.dp

    val torberelIdCardStyle = CardStyle(240.dp, 151.dp, 56.dp, 20.dp, 2, 14.sp)
    val ageCredentialCardStyle = torberelIdCardStyle
    val stackedTorberelIdCardStyle = CardStyle(200.dp, 126.dp, 48.dp, 17.dp, 2, 12.sp)
    val stackedAgeCredentialCardStyle = stackedTorberelIdCardStyle

    fun horizontalPadding(cardWidth: Dp): Dp = cardWidth * 0.07f

    fun verticalPadding(cardHeight: Dp): Dp = cardHeight * 0.1f
}
