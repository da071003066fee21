package dk.torberel.app.domain.repositories

import android.content.Context

/**
 * The device's own settings, the same for every user: the device id that logins, device
 * activation and push registration send. Kept in the app's preferences.
 */
class SettingsRepository(context: Context) {
    class Settings(var deviceId: String = "")

    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The stored settings; an empty device id until one is saved. */
    fun get(): Settings = Settings(prefs.getString(KEY_DEVICE_ID, null) ?: "")

    fun save(settings: Settings) {
        prefs.edit().putString(KEY_DEVICE_ID, settings.deviceId).apply()
    }

    private companion object {
        const val KEY_DEVICE_ID = "deviceId"
    }
}
