/*
 * Implements FeedbackConfig by passing the enabled question straight to AppConfig.
 */
package dk.torberel.app.domain.managers

import config.AppConfig
import com.google.gson.Gson
import dk.torberel.app.domain.models.channel.ChannelFeedback

class FeedbackManagerImpl(
    private val prefManager: SharedPrefs,
    private val appConfig:AppConfig,
    private val appStateManager: AppStateManager
): FeedbackConfig {

    /**
     * Loaded once at construction from a per-user preference key; with no current user the id
     * falls back to -1, giving the key feedback_-1.
     */
    private var feedback = run{
        val gson = Gson()
        val appState = appStateManager.run { getState() }
        val uid = appState?.currentUser?.id ?: -1
        val json = prefManager.getString("feedback_$uid", "")
        val feedback = gson.fromJson<ChannelFeedback>(json, ChannelFeedback::class.java)
        // Gson returns null for an empty or null string, so a default ChannelFeedback is used in
        // that case.
        feedback ?: ChannelFeedback()
    }

    override fun isEnabled(): Boolean {
        return appConfig.isFeedbackEnabled()
    }
}
