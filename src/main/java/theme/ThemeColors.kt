/*
 * Binds theme color names to palette entries and exposes them to the screens through ThemeColors.
 * The top-level values are fixed once, when the file loads. Each ThemeColors getter reads one of
 * them, or a palette entry directly, on every access. These colors are separate from the Material
 * scheme that Theme.kt builds from SchemeColors, so changing them does not change
 * MaterialTheme.colorScheme.
 */
package theme

import androidx.compose.ui.graphics.Color

private val background: Color = palette.background
private val onBackground: Color = palette.backgroundDark
private val surfaceTint: Color = palette.shadow
private val outline: Color = palette.scrim
/**
 * This is one of five public entries. The private ones can be read only inside this file,
 * including through ThemeColors.
 */
val error: Color = palette.white
private val onError: Color = palette.black

val primary: Color = palette.primaryPressed
private val onPrimary: Color = palette.primaryDisabled
private val secondary: Color = palette.primaryLightPressed
private val onSecondary: Color = palette.primaryLight
val surface: Color = palette.surface
private val onSurface: Color = palette.surfaceDark
val tertiary: Color = palette.success
private val onTertiary: Color = palette.divider
private val inverseSurface: Color = palette.disabledOverlay
private val inverseOnSurface: Color = palette.hint
private val scrim: Color = palette.errorLight
private val shadow: Color = palette.errorColor
val disabled: Color = palette.tertiaryText
private val onDisabled: Color = palette.tertiaryBackground
private val hover: Color = palette.contentWhite
private val pressed: Color = palette.overlayTint
private val focus: Color = palette.secondaryText
private val selected: Color = palette.secondaryBackground
private val divider: Color = palette.textDark
private val border: Color = palette.textLight

/**
 * The theme's colors under the names the screens read them by: the entries above of the same name,
 * and for the rest the palette entry of that role.
 */
object ThemeColors {
    val background: Color get() = theme.background
    val onSurface: Color get() = theme.onSurface
    val outline: Color get() = theme.outline
    val primary: Color get() = theme.primary
    val secondary: Color get() = theme.secondary
    val surface: Color get() = theme.surface
    val tertiary: Color get() = theme.tertiary
    val error: Color get() = theme.error
    val disabled: Color get() = theme.disabled
    /**
     * accent reads palette.primaryLight directly, the same entry as the private onSecondary.
     */
    val accent: Color get() = palette.primaryLight
    val backgroundTint: Color get() = palette.overlayTint
    val textPrimary: Color get() = palette.textDark
    val textSecondary: Color get() = palette.secondaryText
    val ColorButtonText: Color get() = palette.textLight
    val ColorError: Color get() = palette.errorColor
}
