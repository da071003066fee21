/*
 * Rebuilds the push-notification subscription list inside the fetched contact info and saves it
 * back. invoke loads the contact info and requires its access and subscription list. It then
 * resolves consent, either from the argument or by awaiting the consent lookup.
 * updateSubscriptions adjusts the list and the result goes through the setter interactor. Every
 * missing piece or failed save ends as a Result.failure.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import config.AppConfig
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.network.ngdp.models.PushNotificationSubscription

class UpdateNgdpPushPushNotificationStatusInteractorImpl(
    private val getNgdpConsentStatusInteractor: GetNgdpConsentStatusInteractor,
    private val getNgdpInfoInteractor: GetNgdpContactInfoInteractor,
    private val setNgdpContactInfoInteractor: SetNgdpContactInfoInteractor,
    private val pushNotificationManager: PushNotificationManager,
    private val appConfig: AppConfig,
    settingsRepository: SettingsRepository
) : EnablePushNotifications {

    /**
     * Read once at construction, so later changes to the stored device id are not seen by this
     * instance.
     */
    private val deviceId = settingsRepository.get().deviceId
    /**
     * One instance is thrown for every failure path, so callers cannot tell the causes apart by
     * exception.
     */
    private val pushUpdateError = Exception("Failed to update Ngdp Push")


    /**
     * Works on a copy of the list: this device's entries are always dropped, and the tenant's
     * entries are dropped when removal is asked. Example: [A this device, B other device same
     * tenant, C other tenant] with removal gives [C]; without removal and with push it gives [B,
     * C, new FCM entry].
     */
    private fun updateSubscriptions(
        subscriptions: List<PushNotificationSubscription>,
        enablePush: Boolean,
        removeAllTorberelDevices: Boolean
    ): List<PushNotificationSubscription> =
        subscriptions.toMutableList().also { list ->
            list.removeAll { it.isSameDevice() }
            if(removeAllTorberelDevices) {
                list.removeAll { it.isSameTenant() }
            }
            if(enablePush) {
                list.add(
                    PushNotificationSubscription(
                        version = 0L,
                        providerType = "FCM",
                        deviceId = deviceId,
                        deviceToken = pushNotificationManager.getPushToken(),
                        instanceId = appConfig.applicationId(),
                        tenantId = appConfig.tenantId()
                    )
                )
            }

        }

    /**
     * The qualified this is needed because the subscription also has a deviceId, which would
     * otherwise shadow the field.
     */
    private fun PushNotificationSubscription.isSameDevice() = deviceId == this@UpdateNgdpPushPushNotificationStatusInteractorImpl.deviceId
    private fun PushNotificationSubscription.isSameTenant() = tenantId == appConfig.tenantId()

    override suspend fun invoke(enablePush: Boolean, ngdpConsent: Boolean?): Result<Unit> {

        try {
            val ngdpInfoResult = getNgdpInfoInteractor.getContactInfo()
            val ngdpInfo = ngdpInfoResult.getOrNull() ?: throw pushUpdateError
            val access = ngdpInfo.access ?: throw pushUpdateError

            // Without any subscriptions there is nothing to work with
            val subscriptions = access.pushNotificationSubscriptions ?: throw pushUpdateError
            // An explicit consent argument wins; a failed lookup counts as no consent.
            val consentStatus = ngdpConsent ?: getNgdpConsentStatusInteractor.awaitConsentStatus().getOrDefault(false)


            // Push is added only with both the request and consent. Without consent, every entry
            // of this tenant is removed.
            val updatedSubscriptions = updateSubscriptions(subscriptions = subscriptions, enablePush = enablePush && consentStatus, removeAllTorberelDevices = !consentStatus)
            val updatedNgdpInfo = ngdpInfo.copy(
                access = access.copy(pushNotificationSubscriptions = updatedSubscriptions)
            )

            // deletePush follows the requested flag, not the consent-adjusted one.
            val updateNgdpInfoResult = setNgdpContactInfoInteractor.invokeSuspend(
                SetNgdpContactInfoInteractor.Input(
                    mailbox = updatedNgdpInfo,
                    deletePush = !enablePush
                )
            )
            // A failed save is reported as pushUpdateError, not as the save's own error.
            if(updateNgdpInfoResult.isFailure) {
                throw pushUpdateError
            }

            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }


}
