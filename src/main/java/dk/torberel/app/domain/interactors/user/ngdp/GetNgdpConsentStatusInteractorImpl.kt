/*
 * Gets the user's NGDP consent status from the API and keeps the last good reply as JSON in shared
 * preferences. fetchFromApi writes or clears that cache, while isRegistered and fetchConsentStatus
 * read it. execute makes its own call, sets AppStateManager's flag and reports to the registered
 * callback, leaving the cache alone.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import com.google.gson.Gson
import delegates.ParameterLess
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.ngdp.NgdpConsentStatus
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetNgdpConsentStatusInteractorImpl(executor: Executor, private val api: Api, private val appStateManager: AppStateManager, private val preferenceManager: SharedPrefs) : BaseInteractor(executor), GetNgdpConsentStatusInteractor {
    companion object {
        private const val PREFERENCE_NGDPCONSENT_STATUS = "ngdpConsentStatus"
    }

    /**
     * Any parse error yields null, so a corrupt cache entry is treated the same as an absent one.
     */
    private fun parseConsentStatus(data: String?): NgdpConsentStatus? {
        return try {
            Gson().fromJson(data, NgdpConsentStatus::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    // Caches the status on success; clears the cache when the call fails
    private suspend fun fetchFromApi(): Boolean {
        return try {
            val consentReply = api.getNgdpUserConsentStatus()
            if (consentReply.isSuccessful) {
                // A successful reply without a body returns false and keeps whatever was cached
                // before.
                consentReply.body()?.let { data ->
                    preferenceManager.putString(PREFERENCE_NGDPCONSENT_STATUS, Gson().toJson(data))
                    data.isRegistered
                } ?: false
            } else {
                preferenceManager.remove(PREFERENCE_NGDPCONSENT_STATUS)
                false
            }
        } catch (ex: Exception) {
            preferenceManager.remove(PREFERENCE_NGDPCONSENT_STATUS)
            false
        }
    }

    override fun isRegistered(): Boolean {
        // Reads only the cache, never the network, and gives false when nothing is stored or it
        // fails to parse.
        val status: NgdpConsentStatus? = parseConsentStatus(preferenceManager.getString(PREFERENCE_NGDPCONSENT_STATUS, null))
        return status?.isRegistered ?: false
    }

    override suspend fun fetchConsentStatus(fetchFromApi: Boolean): Boolean {
        return if (fetchFromApi) {
            fetchFromApi()
        } else {
            val status: NgdpConsentStatus? = parseConsentStatus(preferenceManager.getString(PREFERENCE_NGDPCONSENT_STATUS, null))

            // A cached false is returned without a network call; the API is hit only when no
            // parsable status is stored.
            status?.isRegistered ?: fetchFromApi()
        }
    }

    override suspend fun execute() {
        try {
            val response = api.getNgdpUserConsentStatus()
            val data = response.body()
            appStateManager.setRegistered(data?.isRegistered ?: false)
            // Success and registration are reported separately, so the callback can get true with
            // false when the body is absent.
            output?.onConsentStatusDone(response.isSuccessful, data?.isRegistered ?: false)

        } catch (ex: Exception) {
            // When the API call throws, AppStateManager keeps its previous flag and both reported
            // values are false.
            output?.onConsentStatusDone(false, false)
        }
    }

    var output: GetNgdpConsentStatusInteractor.ConsentCallback? by ParameterLess()
        private set

    override fun registerConsentCallback(callback: GetNgdpConsentStatusInteractor.ConsentCallback) {
        output = callback
    }
}
