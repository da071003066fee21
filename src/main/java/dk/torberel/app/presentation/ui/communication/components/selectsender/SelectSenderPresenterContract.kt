/*
 * The sender picker's presenter, which loads organisations for a sender type that may be null.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsender

import dk.torberel.app.network.ngdp.models.SenderType
import dk.taltaren.arch.presentation.base.BaseView

interface SelectSenderPresenterContract : BaseView<SelectSenderView>
{
    fun loadOrganisations(type: SenderType?)
}
