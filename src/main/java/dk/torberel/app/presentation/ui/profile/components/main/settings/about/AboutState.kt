/*
 * Screen state: a null selectedItem shows the About list, and shouldGoBack asks the screen to
 * close.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.about

data class AboutState (
    val selectedItem: AboutItem? = null,
    val shouldGoBack: Boolean = false
)
