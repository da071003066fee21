/*
 * Lets the user configure one home screen widget, keyed by the widget id from the launching
 * intent. A cancelled result is set first, so leaving early leaves the widget unconfigured. On
 * confirmation, the chosen account and sender-name option are saved in WidgetPreferences. Cached
 * content is dropped if the account changed, periodic and immediate refreshes are scheduled, and a
 * refresh is triggered before RESULT_OK is returned. Confidential widgets are recognised by their
 * provider class name, and their sender-name option is always stored as off.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.EntryPointAccessors
import dk.torberel.app.domain.models.login.User
import theme.Theme

class WidgetConfigurationActivity : ComponentActivity() {
    /**
     * Stays invalid until onCreate reads the extra, and is the key for every preference and cache
     * call.
     */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    private var confidentialWidget: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or missing extras falls back to the invalid id, which closes the screen
        // below.
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // Set before validation, so finishing by cancel, back or an invalid id reports cancelled
        // and echoes the widget id.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        confidentialWidget = isConfidentialProvider(appWidgetId)
        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, WidgetEntryPoint::class.java)
        // Applied before setContent so the screen's strings use the app language.
        WidgetLanguageHelper.applyAppLanguage(applicationContext, entryPoint.getAppConfig())
        // distinctBy keeps the first user for each id, so an account is listed only once.
        val availableUsers = entryPoint.getUserManager().getUsers().distinctBy { it.id }

        val selectedUserId = WidgetPreferences.getSelectedUserId(this, appWidgetId)
        // Confidential widgets never show sender names, so the option is always off for them.
        val senderNamesHidden = if (confidentialWidget) {
            false
        } else {
            WidgetPreferences.isSenderNameHidden(this, appWidgetId)
        }
        val initialSelectedIndex = if (selectedUserId != null) {
            // A stored id that matches no user gives -1, which is coerced to 0. The first account
            // is then preselected, as it is with no stored id.
            availableUsers.indexOfFirst { it.id.toString() == selectedUserId }
                .coerceAtLeast(0)
        } else {
            0
        }

        setContent {
            Theme {
                showWidgetConfigurationScreen(
                    users = availableUsers,
                    senderNamesHidden = confidentialWidget,
                    initialSelectedIndex = initialSelectedIndex,
                    initialHideSenderNames = senderNamesHidden,
                    onAccountSelected = { user, hideSenderNames -> saveWidgetConfig(user, hideSenderNames) },
                    onCancel = { finish() }
                )
            }
        }
    }

    private fun saveWidgetConfig(
        selectedUser: User?,
        hideSenderNames: Boolean
    ) {
        // Cached widget content belongs to the previous account, so drop it when the account changes.
        if (WidgetPreferences.getSelectedUserId(this, appWidgetId) != selectedUser?.id?.toString()) {
            WidgetCacheStore.clearState(this, appWidgetId)
        }

        if (selectedUser != null) {
            WidgetPreferences.setSelectedUserId(this, appWidgetId, selectedUser.id.toString())
        } else {
            WidgetPreferences.clearConfiguration(this, appWidgetId)
        }

        WidgetPreferences.setSenderNamesHidden(
            this,
            appWidgetId,
            if (confidentialWidget) false else hideSenderNames
        )
        WidgetRefreshScheduler.schedulePeriodicRefresh(applicationContext)
        WidgetRefreshScheduler.scheduleImmediateRefresh(applicationContext)
        // Runs a refresh now, in addition to the scheduled work, with a reason tag for this path.
        TorberelMessagesWidgetRefresher.refresh(applicationContext, reason = "widget_configuration")

        val result = Intent()
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Replaces the cancelled result set in onCreate, so the widget is kept.
        setResult(RESULT_OK, result)
        finish()
    }

    private fun isConfidentialProvider(appWidgetId: Int): Boolean {
        val info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId)
        // A missing widget info or provider yields an empty name, so the widget is treated as not
        // confidential.
        val className = info?.provider?.className.orEmpty()
        return className.contains("ConfidentialTorberelMessagesWidgetReceiver")
    }
}
