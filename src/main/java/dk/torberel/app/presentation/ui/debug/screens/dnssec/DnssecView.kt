/*
 * Callbacks the presenter uses to show the host list and a single test verdict.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec

import dk.torberel.app.presentation.base.MessageView

interface DnssecView : MessageView {
    fun showUrls(data: List<String>)
    fun showResult(url: String, res: String)
}
