/*
 * Caches each home-screen widget instance's view state as JSON in a private SharedPreferences
 * file, keyed by its app widget id. Suspending callers go through readOrFetch, which returns the
 * cached state or falls back to fetchAndStore. fetchAndStore gives the previously cached state to
 * WidgetDataLoader and persists the result through saveState. Each message is stored inside its
 * JSON item as Base64-encoded Parcel bytes. readSync parses the same JSON without suspending and
 * falls back to a default state, and a second per-widget key holds the last failed-fetch
 * timestamp.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Parcel
import android.util.Base64
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import dk.torberel.app.domain.models.message.Message
import org.json.JSONArray
import org.json.JSONObject

internal object WidgetCacheStore {

    private const val PREFS_NAME = "torberel_widget_cache"
    /**
     * For id 42 this gives "state_42". It lives in the same prefs file as the "failed_fetch_at_"
     * keys, so the two prefixes must stay distinct.
     */
    private fun stateKey(appWidgetId: Int) = "state_$appWidgetId"

    /**
     * writeParcelable records the concrete class along with the fields, so decodeMessage must read
     * it back with readParcelable and a class loader that can load Message.
     */
    private fun encodeMessage(message: Message): String {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeParcelable(message, 0)
            Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        } finally {
            // Recycling in finally returns the Parcel to the pool even when writing or marshalling
            // throws.
            parcel.recycle()
        }
    }

    private fun decodeMessage(value: String): Message? {
        // Malformed Base64 throws here. Callers run inside runCatching, so a corrupt entry makes
        // the whole read fail rather than crash.
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data. Without rewinding to 0,
            // readParcelable would find nothing to read.
            parcel.setDataPosition(0)
            // A null result makes the item loops skip that entry with continue instead of failing
            // the whole list.
            parcel.readParcelable(Message::class.java.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Maps the GlanceId to its app widget id first. With forceFresh the cache is not returned, but
     * fetchAndStore still reads it to pass along as the previous state.
     */
    suspend fun readOrFetch(context: Context, glanceId: GlanceId, forceFresh: Boolean = false): WidgetViewState {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        Log.d("TorberelWidget", "readOrFetch(appWidgetId=$appWidgetId, forceFresh=$forceFresh)")
        if (forceFresh) {
            return fetchAndStore(context, appWidgetId, forceFresh = true)
        }
        // A null from read covers three cases: no entry, id 0, or a parse failure. Each of them
        // triggers a fetch.
        return read(context, appWidgetId) ?: fetchAndStore(context, appWidgetId, forceFresh = false)
    }

    /**
     * Non-suspending counterpart of read that takes logos only from
     * WidgetLogoCache.loadCachedBitmap. Id 0 or a missing entry returns defaultState() at once.
     */
    fun readSync(context: Context, appWidgetId: Int): WidgetViewState {
        if (appWidgetId == 0) return defaultState()
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(stateKey(appWidgetId), null)
            ?: return defaultState()
        // Any JSON or decode error is logged and collapses to defaultState(), so this method
        // always returns a usable state.
        return runCatching {
            val root = JSONObject(json)
            // getJSONArray throws when "items" is absent, so such an entry counts as a failure.
            // The scalar fields use opt* calls and default to 0, false or "".
            val items = root.getJSONArray("items")
            val messageItems = parseWidgetItems(items, context)
            WidgetViewState(
                unreadCount = root.optInt("unreadCount"),
                items = messageItems,
                selectedUserName = root.optString("selectedUserName").takeIf { it.isNotBlank() },
                hideSenderNames = root.optBoolean("hideSenderNames"),
                isLoggedOut = root.optBoolean("isLoggedOut"),
                isEmptyInbox = root.optBoolean("isEmptyInbox"),
                hasError = root.optBoolean("hasError")
            )
        }.onSuccess { resolved ->
            Log.d(
                "TorberelWidget",
                "readSync(appWidgetId=$appWidgetId) hit(items=${resolved.items.size}, unread=${resolved.unreadCount}, loggedOut=${resolved.isLoggedOut}, empty=${resolved.isEmptyInbox}, error=${resolved.hasError}, itemSummary=${describeMessageItems(resolved.items)})"
            )
        }.onFailure { t ->
            Log.e("TorberelWidget", "readSync(appWidgetId=$appWidgetId) failed", t)
        }.getOrNull() ?: defaultState()
    }

    private suspend fun read(context: Context, appWidgetId: Int): WidgetViewState? {
        // Unlike readSync, this returns null instead of a default, which lets callers tell a cache
        // miss from a hit.
        if (appWidgetId == 0) return null
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(stateKey(appWidgetId), null) ?: return null
        return runCatching {
            val root = JSONObject(json)
            val items = root.getJSONArray("items")
            // Suspends because WidgetLogoCache.loadOrFetch may have to obtain each logo.
            val messageItems = toWidgetItems(items, context)
            WidgetViewState(
                unreadCount = root.optInt("unreadCount"),
                items = messageItems,
                selectedUserName = root.optString("selectedUserName").takeIf { it.isNotBlank() },
                hideSenderNames = root.optBoolean("hideSenderNames"),
                isLoggedOut = root.optBoolean("isLoggedOut"),
                isEmptyInbox = root.optBoolean("isEmptyInbox"),
                hasError = root.optBoolean("hasError")
            )
        }.onSuccess { resolved ->
            Log.d(
                "TorberelWidget",
                "read(appWidgetId=$appWidgetId) hit(items=${resolved.items.size}, unread=${resolved.unreadCount}, loggedOut=${resolved.isLoggedOut}, empty=${resolved.isEmptyInbox}, error=${resolved.hasError}, itemSummary=${describeMessageItems(resolved.items)})"
            )
        }.onFailure { t ->
            Log.e("TorberelWidget", "read(appWidgetId=$appWidgetId) failed", t)
        }.getOrNull()
    }

    private suspend fun fetchAndStore(context: Context, appWidgetId: Int, forceFresh: Boolean = false): WidgetViewState {
        // Reads the cache before loading so the loader receives the last stored state, or null on
        // a miss.
        val cached = read(context, appWidgetId)
        Log.d(
            "TorberelWidget",
            "fetchAndStore(appWidgetId=$appWidgetId, forceFresh=$forceFresh, previousItems=${cached?.items?.size ?: 0}, previousLoggedOut=${cached?.isLoggedOut}, previousEmpty=${cached?.isEmptyInbox})"
        )
        val state = WidgetDataLoader.loadFreshWidgetState(
            context = context,
            appWidgetId = appWidgetId,
            previousState = cached,
            forceFresh = forceFresh
        )
        // saveState ignores id 0, so a state fetched for that id is returned but never cached.
        saveState(context, appWidgetId, state)
        Log.d(
            "TorberelWidget",
            "fetchAndStore result(appWidgetId=$appWidgetId, items=${state.items.size}, unread=${state.unreadCount}, loggedOut=${state.isLoggedOut}, empty=${state.isEmptyInbox}, error=${state.hasError}, itemSummary=${describeMessageItems(state.items)})"
        )
        return state
    }

    suspend fun refreshMessagesWidgets(context: Context, forceFresh: Boolean) {
        // Both receiver types share this store. Their entries are separated only by app widget id.
        refreshWidgetType(context, TorberelMessagesWidgetReceiver::class.java, forceFresh)
    }

    suspend fun refreshConfidentialMessagesWidgets(context: Context, forceFresh: Boolean) {
        refreshWidgetType(context, ConfidentialTorberelMessagesWidgetReceiver::class.java, forceFresh)
    }

    private suspend fun refreshWidgetType(
        context: Context,
        receiverClass: Class<out GlanceAppWidgetReceiver>,
        forceFresh: Boolean
    ) {
        val manager = AppWidgetManager.getInstance(context)
        // Returns the ids of every placed instance of the given receiver. An empty array means the
        // loop below does nothing.
        val appWidgetIds = manager.getAppWidgetIds(ComponentName(context, receiverClass))
        Log.d(
            "TorberelWidget",
            "refreshWidgetType(receiver=${receiverClass.simpleName}, ids=${appWidgetIds.joinToString()}, forceFresh=$forceFresh)"
        )
        // Widgets are refreshed one after another. If fetchAndStore throws, the loop stops and the
        // remaining ids are not refreshed.
        for (appWidgetId in appWidgetIds) {
            fetchAndStore(context, appWidgetId, forceFresh)
        }
    }

    /**
     * An item whose message decodes to null is dropped. A missing "message" key or a decoding
     * exception propagates and fails the caller's whole read.
     */
    private suspend fun toWidgetItems(array: JSONArray, context: Context): List<WidgetMessageItem> {
        val result = mutableListOf<WidgetMessageItem>()
        for (index in 0 until array.length()) {
            val item = array.getJSONObject(index)
            val message = decodeMessage(item.getString("message")) ?: continue
            val logoUrl = item.optString("logoUrl").takeIf { it.isNotBlank() }
            val logo = WidgetLogoCache.loadOrFetch(context, logoUrl)
            result.add(
                WidgetMessageItem(
                    message = message,
                    primaryText = item.optString("primaryText").ifBlank { item.optString("sender") },
                    secondaryText = item.optString("secondaryText").ifBlank { item.optString("title") },
                    unread = item.optBoolean("unread"),
                    logoUrl = logoUrl,
                    logoBitmap = logo
                )
            )
        }
        return result
    }

    /**
     * Same parsing as toWidgetItems, but logos come only from WidgetLogoCache.loadCachedBitmap, so
     * this can run without a coroutine.
     */
    private fun parseWidgetItems(array: JSONArray, context: Context): List<WidgetMessageItem> {
        val result = mutableListOf<WidgetMessageItem>()
        for (index in 0 until array.length()) {
            val item = array.getJSONObject(index)
            val message = decodeMessage(item.getString("message")) ?: continue
            val logoUrl = item.optString("logoUrl").takeIf { it.isNotBlank() }
            val logo = WidgetLogoCache.loadCachedBitmap(context, logoUrl)
            result.add(
                WidgetMessageItem(
                    message = message,
                    primaryText = item.optString("primaryText").ifBlank { item.optString("sender") },
                    secondaryText = item.optString("secondaryText").ifBlank { item.optString("title") },
                    unread = item.optBoolean("unread"),
                    logoUrl = logoUrl,
                    logoBitmap = logo
                )
            )
        }
        return result
    }

    private fun saveState(context: Context, appWidgetId: Int, state: WidgetViewState) {
        // Id 0 is never written, matching the early returns in read and readSync.
        if (appWidgetId == 0) return
        val root = JSONObject().apply {
            put("unreadCount", state.unreadCount)
            // JSONObject.put with a null value removes the key. A null name is therefore absent,
            // reads back as "" through optString, and becomes null again.
            put("selectedUserName", state.selectedUserName)
            put("hideSenderNames", state.hideSenderNames)
            put("isLoggedOut", state.isLoggedOut)
            put("isEmptyInbox", state.isEmptyInbox)
            put("hasError", state.hasError)
        }
        val items = JSONArray()
        state.items.forEach { entry ->
            items.put(
                JSONObject().apply {
                    put("primaryText", entry.primaryText)
                    put("secondaryText", entry.secondaryText)
                    put("unread", entry.unread)
                    // Only the URL is stored, not the bitmap. Readers reload the logo from this
                    // URL through WidgetLogoCache.
                    put("logoUrl", entry.logoUrl)
                    // The Message is kept as the Base64 parcel string that decodeMessage expects
                    // when reading.
                    put("message", encodeMessage(entry.message))
                }
            )
        }
        root.put("items", items)

        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(stateKey(appWidgetId), root.toString())
            .apply()
        Log.d(
            "TorberelWidget",
            "write(appWidgetId=$appWidgetId, unread=${state.unreadCount}, itemSummary=${describeMessageItems(state.items)})"
        )
    }

    /**
     * Removes cached widget payload and failed-fetch timestamp for a concrete widget instance.
     */
    fun clearState(context: Context, appWidgetId: Int) {
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(stateKey(appWidgetId))
            .remove(failedFetchKey(appWidgetId))
            .apply()
    }

    /**
     * For id 42 this gives "failed_fetch_at_42", kept apart from the "state_" key that saveState
     * writes.
     */
    private fun failedFetchKey(appWidgetId: Int) = "failed_fetch_at_$appWidgetId"

    /**
     * Returns the timestamp in ms of the last failed fetch attempt, or 0 if none recorded.
     */
    fun getFailedFetchTimestamp(context: Context, appWidgetId: Int): Long {
        return context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getLong(failedFetchKey(appWidgetId), 0L)
    }

    /**
     * Records the timestamp in ms of a failed fetch attempt for the given widget.
     */
    fun saveFailedFetchTimestamp(context: Context, appWidgetId: Int, timestampMs: Long) {
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putLong(failedFetchKey(appWidgetId), timestampMs)
            .apply()
    }
}
