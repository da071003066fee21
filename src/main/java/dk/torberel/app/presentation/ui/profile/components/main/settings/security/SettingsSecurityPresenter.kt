/*
 * Drives the security settings screen. Construction registers it as listener of the save and
 * verification interactors and seeds a biometric flag from the app state; a launched coroutine
 * then runs verification and pushes settings to the view on every non-null state.
 * setBiometricEnabled only launches an interactor, leaving the view update to that state flow.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security

import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.profile.interactors.SaveUserSettingsInteractor
import dk.torberel.app.profile.interactors.UserVerificationInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import kotlinx.coroutines.flow.filterNotNull

class SettingsSecurityPresenter(private val appState: AppStateManager, private val saveUserSettingsInteractor: SaveUserSettingsInteractor, private val enableBiometricForUserInteractor: EnableBiometricForUserInteractor, private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor, private val getUserProfileInteractor: UserVerificationInteractor, private val userSettingsManager: UserSettingsManager) : BasePresenterImpl<SecuritySettingsView>(), SecuritySettingsPresenter, SaveUserSettingsInteractor.Output, UserVerificationInteractor.UserVerificationListener
{
    // Within this class it is written only in setup, from the app state at construction; later
    // state flow updates do not change it.
    private var biometricEnabled: Boolean = false

    init
    {
        // Listeners are set before setup so that the verification launched there can report to
        // onGetUser or onGetUserError.
        saveUserSettingsInteractor.setListener(this)
        getUserProfileInteractor.setListener(this)

        setup()
    }

    private fun setup()
    {
        // With no app state or no current settings, the flag starts as false.
        val hasFingerprint = appState.state?.currentSettings?.hasFingerprint ?: false
        setBiometricEnabledState(hasFingerprint)
        launchInScope {
            getUserProfileInteractor.execute()
            // push the current settings to the view whenever the app state changes
            appState.getStateFlow().filterNotNull().collect {
                // A state without currentSettings is skipped, and the view keeps what it last
                // showed.
                it.currentSettings?.let { settings ->
                    runWithView { view ->
                        view.showBiometricEnabled(settings.hasFingerprint, settings.lastLoginProviderId)
                    }
                }
            }
        }
    }

    override fun onGetUserError(error: ViewError)
    {
        runWithView {
            it.showError(error)
        }
    }

    override fun setBiometricEnabled(enable: Boolean)
    {
        enableBiometricForUserInteractor.input = (EnableBiometricForUserInteractor.Input(
                getCurrentUserIdInteractor.getCurrentUserId(), enable
        ))
        launchInteractor(enableBiometricForUserInteractor)
        // show the change in the UI through the appstateManager change subscription
    }

    override fun onGetUser(user: User) {
        // With no stored current user id the fallback is user.id, so the result is false; with a
        // stored id of 7 and a user id of 9 it is true.
        runWithView { view: SecuritySettingsView ->
            view.setInUseByOtherUser((userSettingsManager.getCurrentUserId() ?: user.id) != user.id)
        }
    }

    override fun isBiometricEnabled() = biometricEnabled

    fun setBiometricEnabledState(enabled: Boolean)
    {
        biometricEnabled = enabled
    }
}
