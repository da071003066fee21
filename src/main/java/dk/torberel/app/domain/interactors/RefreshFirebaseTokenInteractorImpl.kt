/*
 * Fetches the current Firebase messaging token and registers it with the backend when it differs
 * from the stored one or push is not marked enabled. Execute only starts the token request. The
 * completion listener launches registration in GlobalScope, so results reach the output listener
 * later. Registration first clears the enabled flag and stores the new token. It sets the flag
 * again only if both the registration call and the push-status update succeed.
 */
package dk.torberel.app.domain.interactors

import app.presentation.common.toViewError
import com.google.firebase.messaging.FirebaseMessaging
import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.user.ngdp.EnablePushNotifications
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.app.domain.models.notification.SetRegistrationIdRequest
import dk.torberel.app.network.Api
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RefreshFirebaseTokenInteractorImpl(
    executor: dk.taltaren.arch.domain.executor.Executor,
    private val api: Api,
    private val pushManager: PushNotificationManager,
    private val updateNgdpPushNotificationStatusInteractor: EnablePushNotifications
) : RefreshFirebaseTokenInteractor, dk.taltaren.arch.domain.interactor.BaseInteractor(executor) {

    var output: RefreshFirebaseTokenInteractor.Output? by PropertyDelegates.create()
        private set

    override suspend fun execute() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = try {
                // A failed task or an exception while reading the result both leave the token null
                // and lead to onTokenRegistered(false).
                if (task.isSuccessful) task.result else null
            } catch (ex: Exception) {
                null
            }
            if (token != null) {
                GlobalScope.launch {
                    registerToken(token)
                }
            } else output?.onTokenRegistered(false)
        }
    }

    override fun setListener(callback: RefreshFirebaseTokenInteractor.Output?) {
        output = callback
    }

    private suspend fun isPushEnabled(): Boolean {
        // Reads the server's notification settings, and a missing body counts as push disabled.
        val result = api.getUserNotifications()
        val notification = result.body()
        var notificationsEnabled = false
        if (notification != null) {
            notificationsEnabled = notification.pushEnabled
        }
        return notificationsEnabled
    }

    private suspend fun registerToken(newToken: String) : Result<Unit> {
        try {
            val pushEnabled = pushManager.isPushEnabled()
            if (pushManager.getPushToken() != newToken || !pushEnabled) {
                // The flag is cleared before the network calls, so if either one fails or throws,
                // the next run registers again.
                pushManager.setPushEnabled(false)
                pushManager.setPushToken(newToken)
                val req = SetRegistrationIdRequest(newToken)
                val response = api.setRegistrationId(req)

                val notificationSetting = isPushEnabled()

                val ngdpEnablePushResults = updateNgdpPushNotificationStatusInteractor.invoke(notificationSetting)
                // if both requests work, update push enabled
                if (response.isSuccessful && ngdpEnablePushResults.isSuccess) {
                    pushManager.setPushEnabled(true)
                }
                // The listener gets only the registration call's status, even when the push-status
                // update failed and the flag stays false.
                output?.onTokenRegistered(response.isSuccessful)
            } else {
                // token unchanged and already registered
                output?.onTokenRegistered(true)
            }
            return Result.success(Unit)
        } catch (t: Throwable) {
            output?.onError(t.toViewError())
            return Result.failure(t)
        }
    }
}
