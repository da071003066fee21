/*
 * Re-exports ThemeColors entries as top-level properties with the same names, so callers can write
 * background instead of ThemeColors.background. Each value is read from ThemeColors, so a change
 * there carries over here. The private contentBlack and contentWhiteAlt have no counterpart.
 */
package palette

val background = ThemeColors.background
val surface = ThemeColors.surface
val divider = ThemeColors.divider

val success = ThemeColors.success

val black = ThemeColors.black
val white = ThemeColors.white

val primaryDisabled = ThemeColors.primaryDisabled
val primaryPressed = ThemeColors.primaryPressed

val primaryLight = ThemeColors.primaryLight
val primaryLightPressed = ThemeColors.primaryLightPressed

val textLight = ThemeColors.textLight
val textDark = ThemeColors.textDark
val secondaryBackground = ThemeColors.secondaryBackground
val secondaryText = ThemeColors.secondaryText
val tertiaryBackground = ThemeColors.tertiaryBackground
val tertiaryText = ThemeColors.tertiaryText
val onTertiary = ThemeColors.onTertiary
val tertiaryTextPressed = ThemeColors.tertiaryTextPressed
val scrim = ThemeColors.scrim
val shadow = ThemeColors.shadow
val hint = ThemeColors.hint
val disabledOverlay = ThemeColors.disabledOverlay

/**
 * errorColor and errorLight are the same value in ThemeColors, so they look identical.
 */
val errorColor = ThemeColors.errorColor
val errorLight = ThemeColors.errorLight
val overlayTint = ThemeColors.overlayTint

val contentWhite = ThemeColors.contentWhite
