package dk.torberel.app.keychain.interactors.user

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyForUserInteractor
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Deletes all stored users the first time the app is opened after install.
 */
class DeleteAllUsersOnFirstInstallInteractorImpl(executor: Executor, private val prefManager: SharedPrefs, private val userManager: UserManager, private val userSettingsManager: UserSettingsManager, private val deleteRSAKeyForUserInteractor: DeleteRSAKeyForUserInteractor, private val api: Api, private val settingsRepository: SettingsRepository) : BaseInteractor(executor), FirstOpenInteractor
{
    @set:JvmName("setOutputValue")
    private var output: FirstOpenInteractor.Output? by PropertyDelegates.create()

    override fun setOutput(output: FirstOpenInteractor.Output)
    {
        this.output = output
    }

    override suspend fun execute()
    {
        // Consume the first-open flag; it is cleared on the first call.
        val firstOpen = consumeFirstOpenFlag()

        // Only delete all users when this is the first open.
        if (firstOpen)
        {
            deleteAllUsers()
        }

        // Output gets called even when deletion threw, because deleteAllUsers swallows exceptions.
        output?.onFirstOpenChecked(firstOpen)
    }

    /**
     * Reads the "deleteUsersFirstOpen" flag.
     *
     * - Default value is `true` so that a fresh install (flag key never set) is treated as
     *   the first open.
     * - When the flag is `true` it is immediately cleared to `false` so subsequent calls
     *   return `false`.
     *
     * @return `true` if the flag was unset or `true`; `false` otherwise.
     */
    private fun consumeFirstOpenFlag(): Boolean
    {
        // A missing key reads as true, so a fresh install counts as the first open.
        val firstOpen = prefManager.getBoolean("deleteUsersFirstOpen", true)

        if (firstOpen)
        {
            // The flag is cleared before any deletion runs, so a failed deletion is never retried
            // on a later open.
            prefManager.putBoolean("deleteUsersFirstOpen", false)
        }

        return firstOpen
    }

    /**
     * Deletes all local and cloud-stored users. Called only on first open.
     */
    private suspend fun deleteAllUsers()
    {
        // The first exception skips all remaining steps. If a local deletion throws, no API
        // deletion is attempted.
        try
        {
            val list = userManager.getUsers()
            // Local deletion runs before the API calls, and both use the same list read once.
            deleteAllLocalUsers(list)
            deleteAllUsersApi(list)
        }
        catch (e: Exception)
        {
            // Failures are ignored.
        }
    }

    private suspend fun deleteAllLocalUsers(users: List<User>)
    {
        users.forEach {
            deleteLocalUser(it)
        }
    }

    private suspend fun deleteAllUsersApi(users: List<User>)
    {
        // One device id is read and sent with every user's delete request.
        val device = settingsRepository.get().deviceId

        users.forEach { user ->
            api.deleteUser(user.id.toString(), device)
        }
    }

    private suspend fun deleteLocalUser(user: User)
    {
        userManager.clearUsers()
        // Input must be set before run(), which follows.
        deleteRSAKeyForUserInteractor.input = DeleteRSAKeyForUserInteractor.Input(user.id.toString())
        deleteRSAKeyForUserInteractor.run()
        userSettingsManager.saveCurrent(UserSettings(user.id))
    }

    companion object
}
