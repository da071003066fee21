/*
 * Writes the current settings held in the app state through the settings manager when run.
 */
package dk.torberel.app.profile.interactors

import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager

/** Saves the signed-in user's current settings (the app state's) through the settings manager. */
class SaveUserSettingsInteractorImpl(
    executor: Executor,
    private val appStateManager: AppStateManager,
    private val userSettingsManager: UserSettingsManager
) : BaseInteractor(executor), SaveUserSettingsInteractor
{
    private var listener: SaveUserSettingsInteractor.Output? = null

    override fun setListener(listener: SaveUserSettingsInteractor.Output)
    {
        this.listener = listener
    }

    override suspend fun execute()
    {
        // No state or no current settings saves nothing. In UserSettingsManagerImpl, saveCurrent
        // also stores those settings' user as the current one.
        appStateManager.state?.currentSettings?.let { userSettingsManager.saveCurrent(it) }
    }
}
