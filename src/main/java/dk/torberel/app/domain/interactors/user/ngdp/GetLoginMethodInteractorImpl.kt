/*
 * Works out the user's login method and NGDP status, either from the API or from a JSON copy kept
 * in shared preferences, then applies any configured overrides. fetchFromApi turns the logon path
 * into a status, caches that path when it parses, and clears the cache when the request fails.
 * fetchLoginStatus and the ngdpLoginStatus getter both read that cache. execute sends a freshly
 * fetched status to the listener from setStatusListener, so that listener must be set first or
 * nothing is fetched or delivered.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import com.google.gson.Gson
import config.AppConfig
import delegates.propertyDelegate
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.login.LoginMethodResponse
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetLoginMethodInteractorImpl(executor: Executor, private val api: Api, private val preferenceManager: SharedPrefs, private val appConfig: AppConfig) : BaseInteractor(executor),
                                                                                                                                                                          NgdpLoginInteractor {

    private var output: NgdpLoginInteractor.StatusListener? by propertyDelegate()

    // Configured override for the NGDP status, if overrides are enabled
    private fun getNgdpStatus(): NgdpStatus? {
        return if (appConfig.isLoginOverrideEnabled()) {
            appConfig.getNgdpStatusOverride()
        } else {
            null
        }
    }

    /**
     * Any parse exception becomes null, so callers can fall back with the elvis operator; Gson
     * also returns null for null input.
     */
    private fun parseLoginStatus(data: String?): NgdpAndLoginStatus? {
        return try {
            val gson = Gson()
            gson.fromJson(data, NgdpAndLoginStatus::class.java)
        } catch (e : Exception) {
            null
        }
    }

    // Configured override for the login method, if overrides are enabled
    private fun getLoginMethodName() = if (appConfig.isLoginOverrideEnabled()) {
        appConfig.getLoginMethodOverride()
    }
    else {
        null
    }

    private suspend fun fetchFromApi(): NgdpAndLoginStatus {
        return try {
            val response = api.getLoginMethod()
            val loginMethodResponse: LoginMethodResponse?

            if (response.isSuccessful || response.code() == 503) {
                loginMethodResponse = response.body()
                var path = loginMethodResponse?.logonPath

                if (path == null) {
                    // Fall back to the login method carried in the error body
                    val errorObject = try {
                        val gson = Gson()
                        gson.fromJson(response.errorBody()?.string(), LoginMethodResponse::class.java)
                    }
                    catch (e : Exception) {
                        null
                    }

                    // When the error body cannot be parsed, this throw reaches the outer catch,
                    // which clears the cache and returns a default status.
                    path = (errorObject ?: throw RuntimeException()).logonPath
                }

                val status = parseLoginStatus(path)

                // Only a path that parsed is cached, so later cache reads hand parseLoginStatus
                // JSON it has already accepted.
                if (status != null) {
                    preferenceManager.putString(NGDP_LOGIN_STATUS,
                                                path)
                }

                status ?: NgdpAndLoginStatus()
            }
            else {
                // Any other HTTP status clears the cache, so ngdpLoginStatus stops returning the
                // earlier result.
                preferenceManager.remove(NGDP_LOGIN_STATUS)
                NgdpAndLoginStatus()
            }
        }
        catch (e : Exception) {
            preferenceManager.remove(NGDP_LOGIN_STATUS)
            NgdpAndLoginStatus()
        }
    }

    override suspend fun fetchLoginStatus(fetchFromApi: Boolean): NgdpAndLoginStatus {
        val status = if (fetchFromApi) {
            fetchFromApi()
        }
        else {
            val persistedNgdpLoginStatus = preferenceManager.getString(NGDP_LOGIN_STATUS, null)

            // Even with fetchFromApi false, the API is still called when nothing valid is cached.
            parseLoginStatus(persistedNgdpLoginStatus) ?: fetchFromApi()
        }

        // Overrides are applied to the returned object only and are never written to the cache, so
        // they must be reapplied on every read.
        getNgdpStatus()?.also {
            status.ngdp = when (it) {
                NgdpStatus.AVAILABLE -> "AVAILABLE"
                NgdpStatus.DISABLED -> "DISABLED"
                NgdpStatus.UNAVAILABLE -> "UNAVAILABLE"
            }
        }
        getLoginMethodName()?.also { status.method = it }

        return status
    }

    /**
     * Never calls the network: an empty or unparseable cache yields a default status, and only the
     * NGDP override is applied here, not the login method override.
     */
    override val ngdpLoginStatus: NgdpAndLoginStatus get() {
        val persisted = preferenceManager.getString(NGDP_LOGIN_STATUS, null)

        val status = parseLoginStatus(persisted) ?: NgdpAndLoginStatus()

        getNgdpStatus()?.also {
            status.ngdp = when (it) {
                NgdpStatus.AVAILABLE -> "AVAILABLE"
                NgdpStatus.DISABLED -> "DISABLED"
                NgdpStatus.UNAVAILABLE -> "UNAVAILABLE"
            }
        }

        return status
    }

    override fun setStatusListener(listener: NgdpLoginInteractor.StatusListener) {
        output = listener
    }

    override suspend fun execute() {
        try {
            // With no listener set, execute returns early without fetching.
            val listener = output ?: return

            listener.onLoginStatusChanged(fetchLoginStatus(fetchFromApi = true))
        }
        catch (e : Throwable) {
            // Every throwable is caught, including coroutine cancellation, and reported as a
            // default status instead of being rethrown.
            output?.onLoginStatusChanged(NgdpAndLoginStatus())
        }
    }

    companion object {
        private const val NGDP_LOGIN_STATUS = "ngdpLoginStatus"
    }
}
