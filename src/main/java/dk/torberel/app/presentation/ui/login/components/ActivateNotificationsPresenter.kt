/*
 * Drives a login-flow step where the user turns push notifications on or off. Toggling records
 * that the prompt was shown for the current user, stores the choice and sends a push settings
 * update through the interactor. The listener registered in init routes that update's success to
 * leaving the screen and its failure to an error. The fromSettings flag decides whether leaving
 * closes this screen or opens the main screen.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.interactors.NotificationSettingsInteractor
import dk.torberel.app.domain.interactors.UpdateUserNotificationSettingsInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ActivateNotificationsPresenter(private val appState: AppStateManager,
										  private val userSettingsManager: UserSettingsManager,
										  private val updateUserNotificationSettingsInteractor: UpdateUserNotificationSettingsInteractor) :
        BasePresenterImpl<ActivateNotificationsView>(),
        LoginComponent
{

    private var pushEnabled = false
	// Defaults to true, so until start is called, a successful update closes the screen rather
	// than opening the main screen.
	private var fromSettings = true

	init {
		// Need this one for enabling push notifications
		updateUserNotificationSettingsInteractor.setView(object : NotificationSettingsInteractor.NotificationSettingsView {
			override fun onSuccess() = onContinueClicked()
			override fun onError() = onErrorOccurred()
		})
	}

	// goToMain true means this is the login flow, so fromSettings becomes false and success opens
	// the main screen.
	override fun start(goToMain: Boolean) = setFromSettings(!goToMain)

	override fun setNotificationsEnabled(enabled: Boolean) = onPushSettingChanged(enabled)

	// Resends the last stored pushEnabled value without marking the prompt as shown again.
	override fun retryActivation() = onEnablePushClicked()

	fun setFromSettings(fromSettings: Boolean) {
		this.fromSettings = fromSettings
	}

	fun onPushSettingChanged(checked: Boolean) {
		markActivatePushShown()
		pushEnabled = checked

		enablePushNotifications()
    }

    fun onEnablePushClicked() {
        enablePushNotifications()
    }

    fun onContinueClicked() {
        continueToMainScreen()
    }

    fun onErrorOccurred() {
        showError()
    }

    private fun setLoading(loading: Boolean){
        runWithView {
			setLoading(loading)
        }
    }

    private fun continueToMainScreen(){
        setLoading(false)
        runWithView {
            if(fromSettings){
                closeScreen()
            }
			else{
				openMainScreen()
            }
        }
    }

	private fun markActivatePushShown(){
		// With no state or no current user, nothing is saved; otherwise the loaded settings get
		// the shown flag and are saved back.
		appState.getState()?.currentUser?.apply {
			id.let {
				userSettingsManager.get(it).apply {
					hasBeenShownActivatePush = true
				}.also { userSettings ->
					userSettingsManager.save(userSettings)
				}
			}
		}
	}

    private fun enablePushNotifications() {
        setLoading(true)

        launchInScope {
            // Only the third flag carries the user's choice; the other two are always sent as
            // false for this push-type update.
            val request = UpdateUserNotificationSettingsInteractor.Input(NotificationSettings(false, false, pushEnabled), NotificationType.PUSH)
            updateUserNotificationSettingsInteractor.input = request
            updateUserNotificationSettingsInteractor.execute()

            // The listener is notified with the result of enabling push notifications
        }
    }

    private fun showError(){
        setLoading(false)
        runWithView {
            // Passes true only in the login flow, where fromSettings is false.
            showPushNotificationError(!fromSettings)
        }
    }
}
