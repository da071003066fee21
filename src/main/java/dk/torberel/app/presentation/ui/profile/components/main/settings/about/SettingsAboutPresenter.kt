/*
 * Presenter built from an AppStateManager and a GetUserProfileInteractor; its empty body leaves
 * all behavior to BasePresenterImpl<Any> and SettingsAboutContract.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.about

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.profile.interactors.GetUserProfileInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import settingsabout.SettingsAboutContract

/**
 * Both constructor arguments are stored as private read-only properties, reachable only from
 * inside this class.
 */
class SettingsAboutPresenter(
        private val appState: AppStateManager,
        private val getUserProfileInteractor: GetUserProfileInteractor
) : BasePresenterImpl<Any>(), SettingsAboutContract
{
}
