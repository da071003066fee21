/*
 * Reads the Ngdp read-more URL translation and shows it to the view as a message.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.Translation

class NgdpThanksAction {
    operator fun invoke(view: HomeView) {
        val translation = Translation.ngdp.readMoreUrl

        view.showMessage(translation)
    }
}
