/*
 * Sends the user's consent choice to the Api, then brings local state and push-notification
 * settings in line with it. execute reads input and posts the consent. Only when that response
 * succeeds does it withdraw push registration (if the user declines) and update the registered
 * flag. The push-status interactor runs whatever the response was. The result sent to output is a
 * success only when both the consent call and the push update succeed. If input is null, execute
 * returns at once and output is never called.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.consent.RegistrationConsent
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class RegisterNgdpConsentInteractorImpl(executor: dk.taltaren.arch.domain.executor.Executor, private val api: Api, private val ngdpMessageRepository: NgdpMessageRepository, private val appStateManager: AppStateManager,
                                        private val ngdpPushNotificationStatusInteractor: EnablePushNotifications,
                                        private val unregisterPushNotifications: UnregisterPushNotifications,
                                        private val getNgdpContactInfoInteractor: GetNgdpContactInfoInteractor,
                                        private val preferenceManager: SharedPrefs
) : BaseInteractor(executor), RegisterNgdpConsentInteractor
{
    override var output by PropertyDelegates.create<RegisterNgdpConsentInteractor.Output>()
    override var input: RegisterNgdpConsentInteractor.Input? = null

    private suspend fun isPushEnabled(): Boolean
    {
        val response = api.getUserNotifications().body()
        // A missing body or a null flag counts as disabled.
        return (response?.pushEnabled == true)
    }

    private suspend fun setConsent(consent: Boolean)
    {
        if (!consent)
        {
            ngdpMessageRepository.clearCache()
        }
        preferenceManager.remove("ngdpConsentStatus")
        appStateManager.setRegistered(consent)
    }

    private suspend fun unregisterNotifications()
    {
        val result = getNgdpContactInfoInteractor.getContactInfo()
        if (result.isSuccess)
        {
            result.getOrNull()?.let {
                unregisterPushNotifications.invoke(it.id ?: "")
            }
        }
    }

    override suspend fun execute()
    {
        val input = this.input
        if (input == null)
        {
            return
        }

        val response = api.ngdpUserConsent(RegistrationConsent(register = input.isGivingConsent))
        if (response.isSuccessful)
        {
            if (!input.isGivingConsent)
            {
                // Unregistering happens before setConsent clears the message cache and changes the
                // registered flag.
                unregisterNotifications()
            }
            setConsent(input.isGivingConsent)
        }

        // Runs even when the consent call failed, and first asks the Api again for the current
        // push setting.
        val pushResult = ngdpPushNotificationStatusInteractor.invoke(isPushEnabled(), input.isGivingConsent)
        output?.onConsentResult(
            success = response.isSuccessful && pushResult.isSuccess,
            campaignId = input.campaignId,
            declined = !input.isGivingConsent
        )
    }
}
