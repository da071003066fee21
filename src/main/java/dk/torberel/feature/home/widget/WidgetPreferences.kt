/*
 * Persists per-widget settings in one private SharedPreferences file, with keys built as prefix
 * plus widget id, e.g. "selected_user_" with id 42 gives "selected_user_42". Getters return
 * defaults for the invalid widget id. Setters and clearConfiguration write through apply(), so the
 * write happens in the background.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.Context

/**
 * Stores widget configuration such as the selected user and whether sender names should be hidden.
 */
object WidgetPreferences {
    private const val PREFS_NAME = "torberel_widget_configuration"
    private const val USER_ID_KEY_PREFIX = "selected_user_"
    private const val HIDE_SENDER_NAMES_KEY_PREFIX = "hide_sender_names_"

    fun isSenderNameHidden(context: Context, appWidgetId: Int): Boolean {
        // The invalid id never reads a stored key; it defaults to showing sender names.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return false
        return context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(HIDE_SENDER_NAMES_KEY_PREFIX + appWidgetId, false)
    }

    fun setSenderNamesHidden(context: Context, appWidgetId: Int, hideSenderNames: Boolean) {
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(HIDE_SENDER_NAMES_KEY_PREFIX + appWidgetId, hideSenderNames)
            .apply()
    }

    fun getSelectedUserId(context: Context, appWidgetId: Int): String? {
        // Null means no user was configured, and the loader then falls back to the current user.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return null
        return context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(USER_ID_KEY_PREFIX + appWidgetId, null)
    }

    fun setSelectedUserId(context: Context, appWidgetId: Int, userId: String) {
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(USER_ID_KEY_PREFIX + appWidgetId, userId)
            .apply()
    }

    /**
     * Both keys are removed in one edit; removing a key that does not exist has no effect.
     */
    fun clearConfiguration(context: Context, appWidgetId: Int) {
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(USER_ID_KEY_PREFIX + appWidgetId)
            .remove(HIDE_SENDER_NAMES_KEY_PREFIX + appWidgetId)
            .apply()
    }
}
