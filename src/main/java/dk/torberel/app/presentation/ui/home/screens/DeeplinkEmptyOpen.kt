/*
 * Tells a home view to open a deeplink that carries no data.
 */
package dk.torberel.app.presentation.ui.home.screens

internal class DeeplinkEmptyOpen {

    fun HomePresenterView.perform() {
        openEmptyDeeplink()
    }
}
