/*
 * Registers a new user profile from name, mail, password and CPR, then signs that user in and
 * records the session in shared app state. execute builds the creation request, using
 * createActivationDevice to regenerate a key pair under the CPR and attach its exported public
 * key, and passes to loginUser only when the response is successful. loginUser authenticates with
 * the CPR as user id, stores the credentials, switches to the fetched user and moves the keys to
 * its id, then stores the NGDP token. A missing input returns without any callback; other outcomes
 * go through output.onResult, with false for rejected responses and thrown errors.
 */
package dk.torberel.app.keychain.interactors.ngdp

import android.os.Build
import delegates.propertyDelegate
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.login.ActivationDevice
import dk.torberel.app.domain.models.ngdp.NgdpCreateUserRequest
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.network.Api
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import interceptor.InterceptorConfig

class CreateNgdpUserInteractorImpl(
    executor: Executor,
    private val api: Api,
    private val cryptoManager: DeviceActivationManager,
    private val settingsRepository: SettingsRepository,
    private val authClient: AuthService,
    private val appStateManager: AppStateManager,
    private val userManager: UserManager,
    private val userSettingsManager: UserSettingsManager,
    private val cacheManager: StorageInitializer,
    private val digstAccessTokenManager: DigstAccessTokenManager
) : BaseInteractor(executor), CreateNgdpUserInteractor {
    /**
     * Must be set before execute runs, since a null input makes execute return without notifying
     * output.
     */
    override var input: CreateNgdpUserInteractor.Input? = null
    override var output: CreateNgdpUserInteractor.Output? by propertyDelegate()

    /**
     * The CPR serves both as the login name and as the explicit user id; a null credentials result
     * ends the flow early with false.
     */
    private suspend fun loginUser(
        cpr: String,
        password: String,
        ngdpToken: GetTokenResponseModel?
    ) {
        val credentials = authClient.login(cpr, password, userid = cpr)
        if (credentials == null) {
            output?.onResult(false)
            return
        }

        // The credentials go into the login state before the user fetch below; every state access
        // is a safe call, so a null state skips these writes.
        appStateManager.state?.loginState?.token = credentials

        // Load user object
        val newUserResponse = api.getUser()
        newUserResponse.body()?.let { api ->
            // Keys were created under the CPR; move them to the user id
            cryptoManager.renameKeyAlias(cpr, api.id.toString())

            // switchUser returns the local user whose id drives the settings lookup and the state
            // fields set below.
            val user = userManager.switchUser(api)

            val userSettings = userSettingsManager.get(user.id)
            cacheManager.reset()

            // CPR is recorded as the login provider both in persisted settings and in the login
            // state.
            userSettings.lastLoginProviderId = "cpr"
            userSettingsManager.updateSettings(userSettings.id, userSettings)

            appStateManager.state?.openingState?.acceptPrivateTerms = false
            appStateManager.state?.loginState?.lastUser = user
            appStateManager.state?.currentUser = user
            appStateManager.state?.currentSettings = userSettings
            appStateManager.state?.loginState?.userLoginProviderId = "cpr"
        }

        // These opening flags are cleared whether or not the user body above was present.
        appStateManager.state?.openingState?.acceptPrivateTerms = false
        appStateManager.state?.openingState?.sendReceipt = false
        appStateManager.state?.openingState?.shouldProceedWithOpening = false
        appStateManager.state?.openingState?.serverError = null

        appStateManager.reset()

        // The token comes straight from Input and may be null.
        digstAccessTokenManager.storeToken(ngdpToken)

        InterceptorConfig.instance.setEnabled(false)

        output?.onResult(true)
    }

    override suspend fun execute() {
        val input = this.input ?: return
        try {
            // Any exception from building the device or from this call reaches the outer catch and
            // reports false.
            val response = api.createNgdpUserProfile(
                NgdpCreateUserRequest(
                    input.name,
                    mobileNumber = null,
                    emails = arrayOf(input.mail),
                    password = input.password,
                    device = createActivationDevice(input.cpr)
                )
            )
            try {
                when {
                    // A response that is not successful reports false without attempting a login.
                    response.isSuccessful -> {
                        loginUser(input.cpr, input.password, input.ngdpToken)
                    }
                    else -> {
                        output?.onResult(false)
                    }
                }
            } catch (e: Throwable) {
                // Exceptions thrown while logging in report false instead of escaping execute.
                output?.onResult(false)
            }
        } catch (e: Throwable) {
            output?.onResult(false)
        }
    }

    /**
     * Deletes and then recreates the keys under the CPR, so each attempt registers a fresh public
     * key. The two !! calls throw if no activation or public key exists, and execute turns that
     * into false.
     */
    private fun createActivationDevice(cpr: String): ActivationDevice {
        cryptoManager.deleteKeys(cpr)
        cryptoManager.createKeys(cpr)

        // The device id comes from stored settings and the name from the hardware model; the OS is
        // fixed as Android.
        val deviceId = settingsRepository.get().deviceId
        val deviceName = Build.MODEL
        val deviceActivation = cryptoManager.getDeviceActivation(cpr)!!
        val publicKey = cryptoManager.exportPublicKey(deviceActivation.publicKey!!)

        return ActivationDevice(
            deviceId = deviceId,
            deviceName = deviceName,
            deviceOs = "Android",
            key = publicKey
        )
    }
}
