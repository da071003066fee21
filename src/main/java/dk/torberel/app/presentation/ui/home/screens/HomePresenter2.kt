/*
 * Sets out the home screen's presenter, which is bound to a HomeView through BaseView. Several
 * members have default bodies that hand on to other members, so an implementer must provide only
 * the members without bodies. For example, refreshContent calls refreshData, which by default
 * calls ngdpRefreshConsentStatus.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType
import dk.taltaren.arch.presentation.base.BaseView

interface HomePresenter2 : BaseView<HomeView> {
    fun getUnreadCount(): Int
    fun setLoading(isLoading: Boolean)
    fun refreshData() = ngdpRefreshConsentStatus()
    fun showNotifications()
    /**
     * reload calls this, so overriding it changes what reload does. By default it calls
     * checkWalletCredentials.
     */
    fun showEmptyState() = checkWalletCredentials()
    fun showInformationBox(positive: Boolean, type: NgdpInformationBoxType)
    fun showCachedState(cached: Boolean)
    fun showLoginStatus(login: Boolean) = handleNgdpLoginInfo(login)
    fun ngdpRefreshConsentStatus()
    fun checkWalletCredentials()
    fun handleNgdpLoginInfo(login: Boolean)

    // The home screen's names for the calls above.
    fun handleNgdpInfoBoxAction(positive: Boolean, type: NgdpInformationBoxType) = showInformationBox(positive, type)
    fun getNotificationCount(): Int = getUnreadCount()
    fun onNgdpLoginInfoResult(login: Boolean) = showLoginStatus(login)
    fun setScreenVisible(visible: Boolean) = setLoading(visible)
    fun onScreenResumed() = showNotifications()
    fun refreshContent() = refreshData()
    /**
     * refresh(true) reaches showCachedState(true) unchanged.
     */
    fun refresh(cached: Boolean) = showCachedState(cached)
    fun reload() = showEmptyState()
}
