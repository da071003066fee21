/*
 * Lists the host-list actions the DNSSEC screen forwards to its presenter, including testing one
 * host.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec

import dk.taltaren.arch.presentation.base.BaseView

interface DnssecPresenter : BaseView<DnssecView> {
    fun addUrl(url: String)
    fun loadUrls()
    fun testUrl(url: String)
    fun clearUrls()
    fun resetUrls()
    fun removeUrl(url: String)
}
