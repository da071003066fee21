package palette

/** The theme's light and dark color schemes, in colors of the palette ([ThemeColors]). */
object SchemeColors {
    val lightPrimary = ThemeColors.background
    val lightBackground = ThemeColors.white
    val lightSecondary = ThemeColors.secondaryText
    val lightOnBackground = ThemeColors.textDark
    val lightSurface = ThemeColors.secondaryBackground
    val lightOutline = ThemeColors.scrim

    val darkPrimary = ThemeColors.background
    val darkBackground = ThemeColors.black
    val darkSecondary = ThemeColors.primaryPressed
    val darkOnBackground = ThemeColors.textLight
    val darkSurface = ThemeColors.secondaryText
    val darkOutline = ThemeColors.shadow
}

/** The dark scheme's background and surface, as the theme's color roles read them. */
val backgroundDark = SchemeColors.darkBackground
val surfaceDark = SchemeColors.darkSurface
