/*
 * Loads the user's notification settings once the view is created and sends changes back through a
 * second interactor, showing a loading state and errors on the view. The constructor registers the
 * presenter as the callback target of both interactors, so results arrive through
 * onSettingsLoaded, onSuccess and the two onError overloads. The settings field holds the latest
 * loaded or submitted values, and the all-disabled dialog check reads it after each load and each
 * successful save.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import dk.torberel.app.domain.interactors.GetUserNotifcationSettingsInteractor
import dk.torberel.app.domain.interactors.NotificationSettingsInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NotificationSettingsPresenter(
    private val getUserNotifcationSettingsInteractor: GetUserNotifcationSettingsInteractor,
    private val updateUserNotificationSettingsInteractor: NotificationSettingsInteractor
) : BasePresenterImpl<NotificationSettingsView>(),
    NotificationSettingsContract,
    GetUserNotifcationSettingsInteractor.Output,
    NotificationSettingsInteractor.NotificationSettingsView {
    /**
     * Stays null until the first load or update; while null, the dialog check does nothing.
     */
    private var settings: NotificationSettings? = null

    /**
     * Registration happens at construction, before onViewCreated starts the first load.
     */
    init {
        getUserNotifcationSettingsInteractor.setOutput(this)
        updateUserNotificationSettingsInteractor.setView(this)
    }

    override fun onViewCreated(view: NotificationSettingsView) {
        super.onViewCreated(view)
        getUserNotificationSettings()
    }

    private fun checkIfNoNotificationDialogShouldBeShown() {
        // The dialog appears only when SMS, email and push are all off; for example, SMS and email
        // off with push on shows nothing.
        settings?.let { notificationSettings ->
            if (!notificationSettings.smsEnabled &&
                !notificationSettings.emailEnabled &&
                !notificationSettings.pushEnabled
            ) {
                runWithView {
                    it.showAllDisabledDialog()
                }
            }
        }
    }

    private fun getUserNotificationSettings() {
        setLoading(true)
        launchInScope {
            getUserNotifcationSettingsInteractor.execute()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        runWithView {
            it.setLoading(isLoading)
        }
    }

    override fun onSettingsLoaded(data: NotificationSettings) {
        setLoading(false)
        settings = data
        checkIfNoNotificationDialogShouldBeShown()
        runWithView {
            it.showSettings(data)
        }
    }

    override fun onSuccess() {
        setLoading(false)
        checkIfNoNotificationDialogShouldBeShown()
    }

    /**
     * This overload handles load failures, and the parameterless onError handles update failures.
     */
    override fun onError(error: ViewError) {
        setLoading(false)
        runWithView {
            it.showGetSettingsError()
        }
    }

    override fun onError() {
        setLoading(false)
        runWithView {
            it.showUpdateSettingError()
        }
    }

    override fun updateSettings(data: NotificationSettings, type: NotificationType) {
        setLoading(true)
        // Assigned before the save starts, so onSuccess checks the submitted values; after a
        // failed update it still holds the unsaved data.
        settings = data
        launchInScope {
            // The input is stored before execute runs, in that order, inside one launched block.
            updateUserNotificationSettingsInteractor.saveSettings(NotificationSettingsInteractor.Input(data, type))
            updateUserNotificationSettingsInteractor.execute()
        }
    }
}
