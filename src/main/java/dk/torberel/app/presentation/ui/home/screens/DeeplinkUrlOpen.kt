/*
 * Carries a URL that perform hands to the home view's deeplink opener.
 */
package dk.torberel.app.presentation.ui.home.screens

internal class DeeplinkUrlOpen(
    private val url: String
) {

    fun HomePresenterView.perform() {
        openUrlDeeplink(url)
    }
}
