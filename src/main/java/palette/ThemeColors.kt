/*
 * Holds the Compose color palette as fixed ARGB constants grouped by role, and the top-level
 * values in palette read from it.
 */
package palette

import androidx.compose.ui.graphics.Color

object ThemeColors {
    // ===== Background / Surfaces =====
    val background = Color(0xFFA8242E)
    /**
     * surface has the same value as background, so the two render identically.
     */
    val surface = Color(0xFFA8242E)
    val divider = Color(0xFF7C2A56)

    val success = Color(0xFFAD3036)

    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)

    // ===== Primary =====
    val primaryDisabled: Color = Color(0xFF3C3C43).copy(alpha = 0.6f)
    /**
     * copy(alpha = 0.6f) replaces the opaque FF alpha byte, giving this RGB at 60% opacity.
     * primaryLight and primaryLightPressed below do the same at 30%.
     */
    val primaryPressed = Color(0xFFEBEBF5).copy(alpha = 0.6f)

    val primaryLight = Color(0xFF3C3C43).copy(alpha = 0.3f)
    val primaryLightPressed = Color(0xFFEBEBF5).copy(alpha = 0.3f)

    // ===== Primary Text =====
    val textLight = Color(0xFFFFFFFF)
    val textDark = Color(0xFF000000)

    // ===== Secondary =====
    val secondaryBackground = Color(0xFFF4F6F8)
    val secondaryText = Color(0xFF1C1C1E)

    // ===== Tertiary =====
    val tertiaryBackground = Color(0xFFF4F6F8)
    val tertiaryText = Color(0xFF000000)
    val onTertiary = Color(0xFFFFFFFF)
    val tertiaryTextPressed = Color(0xFF1C1C1E)

    // ===== Neutral =====
    val scrim = Color(0xFF3C3C43).copy(alpha = 0.2f)
    /**
     * The leading FF is overridden, so the shadow is drawn at 65% opacity.
     */
    val shadow = Color(0xFF545458).copy(alpha = 0.65f)
    val hint = Color(0xFF597582)
    val disabledOverlay = Color(0xFFEBEBF4).copy(alpha = 0.6f)

    // ===== Status =====
    val errorColor = Color(0xFFBD1F30)
    val errorLight = Color(0xFFBD1F30)

    // ===== Utility =====
    val overlayTint = Color(0x1A143D52)

    val contentWhite = Color(0xFFFFFFFF)
    /**
     * These two are private and are not among the top-level values that palette re-exports.
     */
    private val contentBlack = Color(0xFF000000)

    private val contentWhiteAlt = Color(0xFFFFFFFF)
}
