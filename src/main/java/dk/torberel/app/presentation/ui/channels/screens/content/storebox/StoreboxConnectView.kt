/*
 * Display operations the storebox connect presenter calls: progress, code-sent and invalid-code
 * notices, keyboard hiding, success and closing.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import dk.torberel.app.presentation.base.MessageView

interface StoreboxConnectView : MessageView {

    /**
     * Show spinner
     */
    fun showProgress(show: Boolean)

    /**
     * Code sent
     */
    fun showCodeSent()

    fun hideKeyboard()
    fun showInvalidCode()

    /**
     * Close view
     */
    fun finish()

    fun showSuccess()
}
