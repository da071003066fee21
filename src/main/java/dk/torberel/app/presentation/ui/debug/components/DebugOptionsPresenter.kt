package dk.torberel.app.presentation.ui.debug.components

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * DebugOptionsFragment attaches itself with onViewCreated before calling start().
 */
interface DebugOptionsPresenter : a_2<DebugOptionsView> {
    fun start()
    fun onResetClicked()
    fun onRefreshClicked()
    fun onEnvironmentSelected(name: String)
    fun setup()
    fun debugCopyDeviceIdToClipBoard()
    fun debugCopyFirebaseTokenToClipBoard()
}
