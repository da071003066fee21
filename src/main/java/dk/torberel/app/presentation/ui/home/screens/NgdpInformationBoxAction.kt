/*
 * Shows the Ngdp information box of the type fixed at construction on the given view.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType

class NgdpInformationBoxAction(private val type: NgdpInformationBoxType) {
    operator fun invoke(view: HomeView) {
        view.showNgdpInformationBox(type)
    }
}
