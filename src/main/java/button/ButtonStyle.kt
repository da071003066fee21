/*
 * Maps each button variant to the text style, padding, height, corner size and enabled or disabled
 * colors that the Button composable reads when it draws. Every property is a getter that runs a
 * when over the constant, so theme values are looked up again on each access instead of being
 * stored.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.ThemeColors

enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    DESTRUCTIVE,
    TERTIARY,
    INLINE,
    TEXT_LINK;

    /** Composable because it reads the theme's typography */
    val titleTextStyle: @Composable () -> TextStyle
        get() = when (this) {
            // Each branch yields a lambda rather than a TextStyle, so Button has to call it inside
            // composition as style.titleTextStyle().
            PRIMARY, SECONDARY, DESTRUCTIVE -> { { MaterialTheme.typography.labelLarge } }
            TERTIARY -> { { MaterialTheme.typography.bodyLarge } }
            INLINE -> { { MaterialTheme.typography.titleSmall } }
            TEXT_LINK -> { { MaterialTheme.typography.labelMedium } }
        }

    val contentPadding: PaddingValues
        get() = when (this) {
            PRIMARY, SECONDARY, DESTRUCTIVE -> PaddingValues(horizontal = 24.dp, vertical = 16.dp)
            TERTIARY -> PaddingValues(horizontal = 16.dp, vertical = 12.dp)
            INLINE -> PaddingValues(horizontal = 12.dp, vertical = 8.dp)
            // TEXT_LINK has zero horizontal padding, so its label has no side inset.
            TEXT_LINK -> PaddingValues(horizontal = 0.dp, vertical = 12.dp)
        }

    /**
     * The code here uses this only as the corner radius, and 56 is larger than half of any height
     * below (52 gives 26), so the corners come out fully rounded.
     */
    val minHeight: Float
        get() = 56.dp.value

    val height: Float
        get() = when (this) {
            // Heights are kept as raw Float dp values: 52.dp.value is 52f, and Button turns it
            // back into 52.dp.
            PRIMARY, SECONDARY, DESTRUCTIVE -> 52.dp.value
            TERTIARY -> 44.dp.value
            INLINE -> 32.dp.value
            TEXT_LINK -> 48.dp.value
        }

    val containerColor: Color
        get() = when (this) {
            PRIMARY -> ThemeColors.background
            SECONDARY -> ThemeColors.tertiary
            // DESTRUCTIVE uses a fixed ARGB literal instead of a ThemeColors value, and TERTIARY,
            // INLINE and TEXT_LINK get no fill.
            DESTRUCTIVE -> Color(0xFFD32F2F)
            else -> Color.Transparent
        }

    val disabledContainerColor: Color
        get() = ThemeColors.surface

    val contentColor: Color
        get() = when (this) {
            PRIMARY -> Color.White
            SECONDARY -> ThemeColors.error
            DESTRUCTIVE -> Color.White
            else -> ThemeColors.background
        }

    val disabledContentColor: Color
        get() = when (this) {
            PRIMARY -> ThemeColors.primary
            else -> ThemeColors.tertiary
        }
}
