/*
 * Builds a WidgetViewState for one widget instance by gathering dependencies, the per-widget
 * settings and the selected user, then either serving cached state during a one-hour failure
 * backoff or calling WidgetEndpointClient. The failure timestamp in WidgetCacheStore is shared
 * state between calls: a generic failure sets it, and a success resets it to 0. A
 * WidgetIOException instead yields a logged-out state and leaves the timestamp as it was.
 */
package dk.torberel.feature.home.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import app.entrypoint.ContextEntryPoints
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads fresh widget data from the widget endpoint, backing off for an hour
 * after a failed fetch and serving the cached state meanwhile.
 */
internal object WidgetDataLoader {

    /**
     * Picks the endpoint's widget type from the provider class bound to this widget id; an unknown
     * id gives an empty name and falls through to "LatestWidget".
     */
    private fun resolveEndpointRequest(context: Context, appWidgetId: Int): WidgetEndpointRequest {
        val providerClassName = AppWidgetManager.getInstance(context)
            .getAppWidgetInfo(appWidgetId)
            ?.provider
            ?.className
            .orEmpty()

        // A substring match on the class name, so the confidential receiver maps to "UnreadWidget"
        // and every other provider maps to "LatestWidget".
        return if (providerClassName.contains("ConfidentialTorberelMessagesWidgetReceiver")) {
            WidgetEndpointRequest(widgetType = "UnreadWidget")
        } else {
            WidgetEndpointRequest(widgetType = "LatestWidget")
        }
    }

    /**
     * forceFresh bypasses the backoff; previousState is what gets returned, with refreshed name
     * and flag, when the network is skipped or fails.
     */
    suspend fun loadFreshWidgetState(
        context: Context,
        appWidgetId: Int,
        previousState: WidgetViewState?,
        forceFresh: Boolean,
    ): WidgetViewState {
        val appContext = context.applicationContext
        val entryPoint: WidgetDependencies = ContextEntryPoints.getEntryPoint(
            appContext,
            WidgetDependencies::class.java,
        )
        val formatter = entryPoint.formatter()

        val userManager = entryPoint.userManager()
        val appStateManager = entryPoint.appStateManager()
        val tokenManager = entryPoint.digstAccessTokenManager()
        val appConfig = entryPoint.appConfig()

        val storedUserId = WidgetPreferences.getSelectedUserId(context, appWidgetId)
        val hideSenderNames = WidgetPreferences.isSenderNameHidden(context, appWidgetId)
        val currentUserId = appStateManager.getState()?.currentUser?.id?.toString()
        val selectedUser = storedUserId?.let { selectedId ->
            userManager.getUsers().firstOrNull { it.id.toString() == selectedId }
        }
        // Only logged; having no local users does not stop the fetch.
        val hasUsers = userManager.getUsers().isNotEmpty()
        // Prefers the configured user's local name and falls back to the current user's; a
        // non-blank name from the server overrides both on success.
        val selectedUserName = selectedUser?.name ?: appStateManager.getState()?.currentUser?.name
        // A configured user wins over the current user; if neither exists, null is passed to the
        // client.
        val endpointUserId = storedUserId ?: currentUserId
        val endpointRequest = resolveEndpointRequest(context, appWidgetId)
        val languageTag = WidgetLanguageHelper.getLanguageTag(context, appConfig)

        Log.d(
            "TorberelWidget",
            "loadFreshWidgetState(appWidgetId=$appWidgetId, forceFresh=$forceFresh, hasUsers=$hasUsers, configuredUserId=$storedUserId, currentUserId=$currentUserId, resolvedUserId=$endpointUserId, widgetType=${endpointRequest.widgetType}, selectedUserName=$selectedUserName, previousItems=${previousState?.items?.size ?: 0})",
        )

        if (!hasUsers) {
            Log.d(
                "TorberelWidget",
                "loadFreshWidgetState(appWidgetId=$appWidgetId) continuing without local users; widget will try persisted token fallback",
            )
        }

        // --- 1-hour failure backoff ---
        // After a failed fetch, don't call the endpoint again for an hour unless a
        // fresh load is forced. Serve the cached state, or a loading placeholder.
        val now = System.currentTimeMillis()
        val lastFailure = WidgetCacheStore.getFailedFetchTimestamp(context, appWidgetId)
        // A timestamp of 0 means no pending failure. Example: a failure at t and a call at
        // t+1,800,000 ms gives elapsed < 3,600,000, so the network is skipped; at t+3,900,000 the
        // fetch runs.
        if (!forceFresh && lastFailure > 0L && now - lastFailure < 3600000L) {
            val elapsed = now - lastFailure
            Log.d(
                "TorberelWidget",
                "loadFreshWidgetState(appWidgetId=$appWidgetId) skipping network: last failure ${elapsed}ms ago (< 3600000ms). Serving cached state.",
            )
            // The cached copy keeps the previous items, unread count and error flag. Without a
            // cache, a loading placeholder is shown instead of an error.
            return previousState?.copy(
                selectedUserName = selectedUserName ?: previousState.selectedUserName,
                hideSenderNames = hideSenderNames,
                isLoading = false,
                isLoggedOut = false,
            ) ?: WidgetViewState(
                unreadCount = 0,
                items = emptyList(),
                selectedUserName = selectedUserName,
                hideSenderNames = hideSenderNames,
                isLoading = true,
                isLoggedOut = false,
                hasError = false,
            )
        }

        return try {
            // Requests at most 7 messages, matching the take(7) below, which caps the list even if
            // the server returns more.
            val response = WidgetEndpointClient.fetchLatest(
                appConfig = appConfig,
                digstAccessTokenManager = tokenManager,
                userId = endpointUserId,
                request = endpointRequest,
                acceptLanguage = languageTag,
                limit = 7,
            )

            val messages = response.messages.orEmpty()
            val unreadCount = response.unread ?: 0
            val displayName = response.name.orEmpty()
            Log.d(
                "TorberelWidget",
                "widget endpoint result(appWidgetId=$appWidgetId, count=${messages.size}, unread=$unreadCount, name=$displayName, responseSummary=${describeEndpointMessages(messages)})",
            )

            val items = messages
                .take(7)
                .map { msg ->
                    WidgetEndpointClient.toWidgetMessageItem(msg, context, formatter)
                }

            // Clear any previous failure backoff — we had a successful fetch.
            WidgetCacheStore.saveFailedFetchTimestamp(context, appWidgetId, 0L)

            // A successful response with no messages is shown as an error state, not as an empty
            // list.
            WidgetViewState(
                unreadCount = unreadCount,
                items = items,
                selectedUserName = if (displayName.isBlank()) selectedUserName else displayName,
                hideSenderNames = hideSenderNames,
                isLoading = false,
                isLoggedOut = false,
                hasError = items.isEmpty(),
            )
        } catch (error: Throwable) {
            // Cancellation is rethrown so coroutine cancellation is not turned into a cached or
            // logged-out state.
            if (error is CancellationException) throw error
            Log.e(
                "TorberelWidget",
                "loadFreshWidgetState(appWidgetId=$appWidgetId) failed, previousState=${previousState != null}",
                error,
            )

            // This exception type is treated as a logged-out session; it returns before the
            // failure timestamp is written, so no backoff starts.
            if (error is WidgetIOException) {
                return WidgetViewState(
                    unreadCount = 0,
                    items = emptyList(),
                    selectedUserName = selectedUserName,
                    hideSenderNames = hideSenderNames,
                    isLoading = false,
                    isLoggedOut = true,
                    hasError = false,
                )
            }

            // Record this failure so we don't retry for 1 hour.
            WidgetCacheStore.saveFailedFetchTimestamp(context, appWidgetId, System.currentTimeMillis())

            // On generic error, preserve previous state with fresh name/flag
            if (previousState != null) {
                // Keeps the last good content on screen while picking up the current name and
                // hide-sender setting.
                previousState.copy(
                    selectedUserName = selectedUserName ?: previousState.selectedUserName,
                    hideSenderNames = hideSenderNames,
                    isLoading = false,
                    isLoggedOut = false,
                )
            } else {
                WidgetViewState(
                    unreadCount = 0,
                    items = emptyList(),
                    selectedUserName = selectedUserName,
                    hideSenderNames = hideSenderNames,
                    isLoading = true,
                    isLoggedOut = false,
                    hasError = false,
                )
            }
        }
    }
}
