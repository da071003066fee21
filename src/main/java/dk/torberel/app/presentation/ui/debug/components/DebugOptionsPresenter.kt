/*
 * Presenter contract for the debug options screen: button and spinner callbacks plus setup and
 * clipboard helpers, driving a DebugOptionsView.
 */
package dk.torberel.app.presentation.ui.debug.components

import dk.taltaren.arch.presentation.base.BaseView

/**
 * DebugOptionsFragment attaches itself with onViewCreated before calling start().
 */
interface DebugOptionsPresenter : BaseView<DebugOptionsView> {
    fun start()
    fun onResetClicked()
    fun onRefreshClicked()
    fun onEnvironmentSelected(name: String)
    fun setup()
    fun debugCopyDeviceIdToClipBoard()
    fun debugCopyFirebaseTokenToClipBoard()
}
