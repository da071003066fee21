/*
 * Removes a mailbox's push notification registration through NgdpApi; exceptions are logged and
 * swallowed, so callers get no failure signal.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.network.NgdpApi

class UnregisterPushNotifications(
    private val ngdpApi: NgdpApi,
) {
    suspend fun invoke(mailboxId: String) {
        try {
            ngdpApi.deletePushNotifications(mailboxId)
        } catch (e: Exception) {
            timber.log.Timber.e("error unregistering from notifications: ${e.message}")
        }
    }
}
