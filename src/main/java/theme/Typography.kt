/*
 * Defines the app's text styles. Seven Material 3 roles get the default font family, zero letter
 * spacing and fixed sizes and weights, while every role not named keeps the library's default
 * style.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.unit.sp

/**
 * Line heights run about a third above the font size, for example 24sp text on 32sp lines.
 * titleLarge and titleMedium are identical: 16sp Medium on 22sp.
 */
val typography: Typography = Typography(headlineLarge = TextStyle(
    fontFamily = FontFamily.Default, fontWeight = FontWeight.Bold, fontSize = 24.sp, 
    lineHeight = 32.sp, letterSpacing = 0.sp), headlineMedium = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 24.sp, letterSpacing = 0.sp), titleLarge = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Medium, fontSize = 16.sp, 
    lineHeight = 22.sp, letterSpacing = 0.sp), titleMedium = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Medium, fontSize = 16.sp, 
    lineHeight = 22.sp, letterSpacing = 0.sp), bodyLarge = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 15.sp, 
    lineHeight = 20.sp, letterSpacing = 0.sp), bodyMedium = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 13.sp, 
    lineHeight = 18.sp, letterSpacing = 0.sp), labelLarge = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Medium, fontSize = 14.sp, 
    lineHeight = 20.sp, letterSpacing = 0.sp))
