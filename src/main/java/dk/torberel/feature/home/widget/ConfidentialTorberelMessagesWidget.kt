/*
 * Shows cached messages in a home screen widget. provideGlance first calls
 * WidgetCacheStore.readOrFetch with the GlanceId, then composes content that reads the widget's
 * Preferences state and pulls the cached state synchronously by numeric app widget id.
 */
package dk.torberel.feature.home.widget

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState

class ConfidentialTorberelMessagesWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The Int id is needed because readSync below is keyed by it rather than by the GlanceId.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        Log.d("TorberelWidget", "ConfidentialTorberelMessagesWidget.provideGlance(appWidgetId=$appWidgetId)")
        WidgetCacheStore.readOrFetch(context, id)
        provideContent {
            val prefs = currentState<Preferences>()
            // A missing key falls back to 0, and the value feeds only the log line.
            val version = prefs[versionKey()] ?: 0
            Log.d("TorberelWidget", "ConfidentialTorberelMessagesWidget recomposing (version=$version, appWidgetId=$appWidgetId)")
            val state = WidgetCacheStore.readSync(context, appWidgetId)
            messagesContent(state)
        }
    }
}
