package dk.torberel.app.presentation.ui.main

/**
 * Represents a navigation item in the bottom navigation bar.
 */
data class NavItem(
    val section: MainSection,
    val iconRes: Int,
    val label: String
)
