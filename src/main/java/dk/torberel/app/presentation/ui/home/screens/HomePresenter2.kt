package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType
import dk.taltaren.arch.presentation.base.BaseView

/**
 * Home contract over HomeView. It covers the unread count and the loading, empty, cached and login
 * states.
 */
interface HomePresenter2 : BaseView<HomeView> {
    fun getUnreadCount(): Int
    fun setLoading(isLoading: Boolean)
    fun refreshData()
    fun showNotifications()
    fun showEmptyState()
    fun showInformationBox(positive: Boolean, type: NgdpInformationBoxType)
    fun showCachedState(cached: Boolean)
    fun showLoginStatus(login: Boolean)

}
