/*
 * Ekey presenter contract, bound to EkeyContentView, with a getData reload call.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.ekey

import dk.taltaren.arch.presentation.base.BaseView

interface EkeyContentPresenterContract : BaseView<EkeyContentView> {
    fun getData()
}
