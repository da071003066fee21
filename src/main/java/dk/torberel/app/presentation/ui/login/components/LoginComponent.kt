package dk.torberel.app.presentation.ui.login.components

import dk.taltaren.arch.presentation.base.BaseView

/** What ActivateNotificationsActivity asks of its presenter. */
interface LoginComponent : BaseView<ActivateNotificationsView> {
    /** goToMain: opened after sign-in (continue to the hub) rather than from the settings. */
    fun start(goToMain: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun retryActivation()
}
