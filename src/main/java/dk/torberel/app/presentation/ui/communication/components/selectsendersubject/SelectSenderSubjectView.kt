/*
 * Declares what the presenter can drive on this screen, beyond MessageView: showing the loaded
 * groups and points, and toggling the loading indicator.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsendersubject

import dk.torberel.app.network.ngdp.models.OrganisationContactGroupsWithContactPoints
import dk.torberel.app.presentation.base.MessageView

interface SelectSenderSubjectView : MessageView
{
    fun showData(data: OrganisationContactGroupsWithContactPoints)
    fun setLoading(isLoading: Boolean)
}
