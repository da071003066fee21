/*
 * Callbacks the profile fragment implements so its presenter can render profile data and NGDP
 * status, show dialogs, toggle loading and return to start.
 */
package dk.torberel.app.presentation.ui.profile.components.main

import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.presentation.base.MessageView

interface ProfileMainView : MessageView
{
    fun showProfile(name: String?, appVersion: String, isVerified: Boolean, ngdpStatus: NgdpProfileStatus)
    fun showDeleteAccountError(verifiedUser: Boolean?)
    fun showNoInternetDialog()
    fun showLoading(loading: Boolean)
    fun navigateToStart()
}
