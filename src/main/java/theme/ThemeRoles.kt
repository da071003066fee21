package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's colors by the roles the screens name them (see [ThemeColors]). */
val BackgroundColor: Color get() = ThemeColors.background
val ScreenBackground: Color get() = ThemeColors.background
val PrimaryTextColor: Color get() = ThemeColors.textPrimary
val PrimaryText: Color get() = ThemeColors.textPrimary
val SecondaryTextColor: Color get() = ThemeColors.textSecondary
val SecondaryText: Color get() = ThemeColors.textSecondary
val TitleTextColor: Color get() = ThemeColors.textPrimary
val ActionTextColor: Color get() = ThemeColors.primary

fun backgroundColor(): Color = ThemeColors.background
fun titleTextColor(): Color = ThemeColors.textPrimary
fun bodyTextColor(): Color = ThemeColors.textSecondary

/** The app's theme, as [Theme]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = Theme(content = content)
