/*
 * Actions the storebox connect screen sends to its presenter: login, code submission and cancel.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import dk.taltaren.arch.presentation.base.BaseView

interface StoreboxConnectPresenterContract : BaseView<StoreboxConnectView> {
    fun login(email: String?, password: String?)
    fun submitCode(code: String)
    fun cancel()
}
