/*
 * StartActivity attaches itself to this presenter in bootApp, then drives it through state
 * restore, initialization, security results, deep links and session refresh.
 */
package dk.torberel.app.presentation.ui.start.screens

import android.net.Uri
import android.os.Bundle
import dk.taltaren.arch.presentation.base.BaseView

interface StartPresenter : BaseView<StartView> {
    fun initialize()
    fun refreshSession()
    fun onSecurityPassed()
    fun continueToApp()
    fun restoreState(data: Bundle?)
    fun storeCurrentVersion(currentVersion: String?)
    fun handleDeepLink(uri: Uri)
}
