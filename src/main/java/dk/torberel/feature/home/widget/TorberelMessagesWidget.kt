/*
 * Renders the widget's cached messages, limited to what fits its current height. As in the
 * confidential variant, readOrFetch runs before content is provided, then each composition reads
 * the Preferences state and the cached state by app widget id. The height from LocalSize goes
 * through maxMessagesForHeight to cap how many messages sizedMessagesContent draws.
 */
package dk.torberel.feature.home.widget

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState

class TorberelMessagesWidget : GlanceAppWidget() {

    // Exact size mode so LocalSize reports the widget's actual size
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        Log.d("TorberelWidget", "TorberelMessagesWidget.provideGlance(appWidgetId=$appWidgetId)")
        WidgetCacheStore.readOrFetch(context, id)
        provideContent {
            val prefs = currentState<Preferences>()
            val version = prefs[versionKey()] ?: 0
            // Under SizeMode.Exact this is the widget's real size, so the limit below follows each
            // resize.
            val size = LocalSize.current

            // The count comes only from the height, and the width appears only in the log.
            val maxToShow = maxMessagesForHeight(size.height)

            Log.d("TorberelWidget", "TorberelMessagesWidget recomposing (version=$version, appWidgetId=$appWidgetId, size=${size.width}x${size.height}, maxMessages=$maxToShow)")
            // The lookup uses the Int app widget id resolved before composition, not the GlanceId.
            val state = WidgetCacheStore.readSync(context, appWidgetId)
            sizedMessagesContent(state, maxToShow)
        }
    }
}
