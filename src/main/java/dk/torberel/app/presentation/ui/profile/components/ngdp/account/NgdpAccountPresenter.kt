/*
 * Presenter for the NGDP account screen, exposing only the consent withdrawal action.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account

import dk.taltaren.arch.presentation.base.BaseView

interface NgdpAccountPresenter : BaseView<NgdpAccountView> {
    fun unsubscribeFromNgdp()
}
