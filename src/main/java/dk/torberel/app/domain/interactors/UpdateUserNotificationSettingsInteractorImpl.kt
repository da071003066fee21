/*
 * Applies a user's notification preferences on the server: push settings go with the device's push
 * token, while email and SMS settings go together in one request. execute reads input, picks the
 * path by notification type and reports through output, turning a null input or any thrown error
 * into onError. When no push token is available, a token refresh runs first, and onTokenRegistered
 * resumes the push update in a new coroutine once the refresh reports success.
 */
package dk.torberel.app.domain.interactors

import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.user.ngdp.EnablePushNotifications
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.notification.NotificationType
import dk.torberel.app.domain.models.notification.UpdateNotificationRequest
import dk.torberel.app.domain.models.notification.UpdatePushNotificationRequest
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateUserNotificationSettingsInteractorImpl(
	executor: Executor, private val api: Api,
	private val pushNotificationManager: PushNotificationManager,
	private val refreshFirebaseTokenInteractor: RefreshFirebaseTokenInteractor,
	private val updateNgdpPushNotificationStatusInteractor: EnablePushNotifications
) : BaseInteractor(executor),
	RefreshFirebaseTokenInteractor.Output,
	UpdateUserNotificationSettingsInteractor {

	override var output: UpdateUserNotificationSettingsInteractor.Output? by PropertyDelegates.property()
	override var input: UpdateUserNotificationSettingsInteractor.Input? = null

	init {
		// Registering here routes refresh results to this instance's onTokenRegistered and
		// onError.
		refreshFirebaseTokenInteractor.setListener(this)
	}

	override suspend fun execute() {
		val inputSafe = input
		if (inputSafe == null) {
			output?.onError()
			return
		} else {
			try {
				when (inputSafe.type) {
					NotificationType.PUSH -> {
						updatePushNotifications(inputSafe.settings.pushEnabled)
					}
					// Email and SMS share one request carrying both flags, so a change to either
					// also resends the other's current value.
					NotificationType.EMAIL -> {
						updateUserNotifications(
							inputSafe.settings.emailEnabled,
							inputSafe.settings.smsEnabled
						)
					}
					NotificationType.SMS -> {
						updateUserNotifications(
							inputSafe.settings.emailEnabled,
							inputSafe.settings.smsEnabled
						)
					}
				}
				return
			} catch (e: Throwable) {
				output?.onError()
			}
		}
	}

	override fun onError(error: ViewError) {
		output?.onError()
	}

	private suspend fun updateUserNotifications(emailEnabled: Boolean, smsEnabled: Boolean) {
		val response = api.updateUserNotifications(
			UpdateNotificationRequest(
				email = emailEnabled,
				sms = smsEnabled
			)
		)

		if (response.isSuccessful) {
			output?.onSuccess()
			return
		} else {
			output?.onError()
			return
		}
	}

	private suspend fun updatePushNotifications(pushEnabled: Boolean) {
		// Mapping null to an empty string lets one isBlank check cover both a missing and a blank
		// token.
		val firebaseToken = pushNotificationManager.getPushToken() ?: ""

		if (firebaseToken.isBlank()) {
			// No token yet: refresh it first, the update continues in onRefreshFirebaseToken
			refreshFirebaseTokenInteractor.run()
		} else {
			val response = api.updateUserPushNotifications(
				UpdatePushNotificationRequest(
					pushEnabled,
					firebaseToken
				)
			)
			// Runs once the API call returns, whatever its status, but not if the call throws.
			updateNgdpPushNotificationStatusInteractor(pushEnabled)

			if (response.isSuccessful) {
				output?.onSuccess()
			} else {
				output?.onError()
			}
		}
	}

	override fun onTokenRegistered(success: Boolean) {
		// Read at callback time, so the flag comes from whatever input is set then.
		val prefs = input?.settings?.pushEnabled
		if (success && prefs != null) {
			// This coroutine runs outside execute's try block, so it reports its own failure.
			GlobalScope.launch {
				try {
					updatePushNotifications(prefs)
				} catch (e: Throwable) {
					output?.onError()
				}
			}
		} else {
			output?.onError()
		}
	}
}
