/*
 * Wraps content in a Material theme that picks a light or dark color scheme, following the system
 * setting by default, and applies the shared typography. After each composition it also paints the
 * window's status and navigation bars with the scheme's background and sets their icon appearance
 * to match, except in editor previews.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

import android.app.Activity
import android.view.View

import palette.SchemeColors

import view.extensions.SystemBarsCompat

private val lightScheme: ColorScheme = lightColorScheme(
    primary = SchemeColors.lightPrimary, 
    onPrimary = SchemeColors.lightBackground, 
    secondary = SchemeColors.lightSecondary, 
    onSecondary = SchemeColors.lightBackground, 
    background = SchemeColors.lightBackground, 
    onBackground = SchemeColors.lightOnBackground, 
    surface = SchemeColors.lightSurface, 
    onSurface = SchemeColors.lightOnBackground, 
    surfaceVariant = SchemeColors.lightSurface, 
    onSurfaceVariant = SchemeColors.lightSecondary, 
    outline = SchemeColors.lightOutline)

private val darkScheme: ColorScheme = darkColorScheme(
    primary = SchemeColors.darkPrimary, 
    onPrimary = SchemeColors.darkBackground, 
    secondary = SchemeColors.darkSecondary, 
    onSecondary = SchemeColors.darkBackground, 
    background = SchemeColors.darkBackground, 
    onBackground = SchemeColors.darkOnBackground, 
    surface = SchemeColors.darkSurface, 
    onSurface = SchemeColors.darkOnBackground, 
    surfaceVariant = SchemeColors.darkSurface, 
    onSurfaceVariant = SchemeColors.darkSecondary, 
    outline = SchemeColors.darkOutline)

@Composable
fun Theme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colorScheme = when {
        darkTheme -> darkScheme
        else -> lightScheme
    }
    val view = LocalView.current
    // Edit-mode views, such as previews, have no real window to change, so the bar update is
    // skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bars follow a switch between
        // light and dark.
        SideEffect {
            updateSystemBars(view, colorScheme, darkTheme)
        }
    }

    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}

private fun updateSystemBars(view: View, colorScheme: ColorScheme, darkTheme: Boolean) {
    // If the view's context is not an Activity, window is null and every step below does nothing.
    val activity = view.context as? Activity
    val window = activity?.window

    window?.statusBarColor = colorScheme.background.toArgb()
    window?.navigationBarColor = colorScheme.background.toArgb()

    window?.let { win ->
        SystemBarsCompat.insetsController(win, view).apply {
            // A light appearance means dark icons, which suit the light scheme. For example,
            // darkTheme = true gives false here, so the icons are light on the dark background.
            isAppearanceLightStatusBars = !darkTheme
            isAppearanceLightNavigationBars = !darkTheme
        }
    }
}
