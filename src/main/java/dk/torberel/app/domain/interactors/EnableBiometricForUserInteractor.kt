package dk.torberel.app.domain.interactors

import delegates.NullableDelegate
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.login.UserSettings
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Mirrors the user's biometric choice into stored settings and, when the user is logged in, into
 * the app state.
 */
class EnableBiometricForUserInteractor(
    executor: Executor,
    private val appStateManager: AppStateManager,
    private val userSettingsManager: UserSettingsManager
) : BaseInteractor(executor) {

    /**
     * When null, execute does nothing.
     */
    var input: Input? by NullableDelegate(null)

    @JvmName("setInputOf")
    fun setInput(input: Input) {
        this.input = input
    }

    override suspend fun execute() {
        input?.let { input ->
            val newSettings: UserSettings = if (input.enable) {
                // Enabling starts from the user's stored settings and changes only the fingerprint flag.
                userSettingsManager.get(input.userId).copy(hasFingerprint = true)
            } else {
                // Disabling changes only the fingerprint flag and keeps every other field.
                userSettingsManager.get(input.userId).copy(hasFingerprint = false)
            }
            // The update is written before the manager is reset.
            userSettingsManager.updateSettings(input.userId, newSettings)
            userSettingsManager.reset()
            // Only the logged-in user's settings are mirrored into the app state
            appStateManager.state?.currentUser?.id?.let { userId ->
                if (userId == input.userId) {
                    appStateManager.state?.currentSettings = newSettings
                    appStateManager.reset()
                }
            }
        }
    }

    data class Input(
        val userId: Int,
        val enable: Boolean
    )
}
