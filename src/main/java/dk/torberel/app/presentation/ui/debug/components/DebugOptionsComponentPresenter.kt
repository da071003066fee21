/*
 * Runs the debug options screen. setup shows the current environment on the view as a selector
 * index, together with the available environments and the selected one. Start, refresh and reset
 * all rerun setup. Choosing an environment updates the config and saves the name under the
 * "environment" preference key. The copy actions send the device id, or the Firebase messaging
 * token, to the view's clipboard, and the token arrives later through a completion listener.
 */
package dk.torberel.app.presentation.ui.debug.components

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import config.AppConfig
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import logging.Logger

class DebugOptionsComponentPresenter constructor(
    private val prefManager: SharedPrefs,
    private val appConfig: AppConfig,
    private val settingsRepository: SettingsRepository
) : BasePresenterImpl<DebugOptionsView>(), DebugOptionsPresenter {

    override fun setup() {
        setupConfigurationView()
        // The environment map and the current selection both come from appConfig.environmentState.
        runWithView{ it.showEnvironments(appConfig.environmentState.map, appConfig.environmentState.selected)}
    }

    override fun start() = setup()

    override fun onRefreshClicked() = setup()

    // Back to the default environment, which is also stored.
    override fun onResetClicked() {
        onEnvironmentSelected(AppConfig.PRODUCTION)
        // setup runs after the environment changes, so the view shows the new selection.
        setup()
    }

    // Maps the configured environment to the index of the language selector
    private fun setupConfigurationView() {
        // Any environment other than these three leaves the selector as it is.
        when(appConfig.environment) {
            "danish" -> runWithView{  it.selectLanguage(0) }
            "norwegian" -> runWithView{  it.selectLanguage(1) }
            "swedish" ->  runWithView{  it.selectLanguage(2) }
        }
    }


    override fun onEnvironmentSelected(name: String){
        appConfig.environment = name
        Logger.log("Environment changed to $name")
       // The config is changed first and then stored in preferences, so both hold the same name.
       prefManager.putString("environment", name)
    }

    override fun debugCopyDeviceIdToClipBoard(){
        runWithView { it.copyToClipboard("${settingsRepository.get().deviceId}") }
    }

    override fun debugCopyFirebaseTokenToClipBoard(){
        // The token is fetched asynchronously. onFirebaseTokenResult handles the finished task
        // whether it succeeded or failed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { onFirebaseTokenResult(it) }
    }

    private fun onFirebaseTokenResult(task: Task<String>) {

        // The clipboard gets the literal "error" if the task failed or returned a null result.
        val token = (if (task.isSuccessful) task.result else null) ?: "error"
        runWithView {
            it.copyToClipboard("${token}")
        }

    }
}
