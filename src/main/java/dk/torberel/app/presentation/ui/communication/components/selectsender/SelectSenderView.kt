/*
 * Callbacks the presenter uses to toggle the progress bar and show either a sorted list or the
 * empty state.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsender

import dk.torberel.app.network.ngdp.models.OrganisationInformation
import dk.torberel.app.presentation.base.MessageView

interface SelectSenderView : MessageView
{
    fun showOrganisations(data: List<OrganisationInformation>)
    fun showLoading(show: Boolean)
    fun showEmptyState()
}
