package dk.torberel.app.storage.managers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.login.UserSettings

/**
 * Each user's settings on this device, by user id, and which user is the current one; kept in the
 * app's preferences. The settings are held in memory and written on every change.
 */
class UserSettingsManagerImpl(context: Context, private val gson: Gson) : UserSettingsManager {
    private val prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
    private val mapType = object : TypeToken<MutableMap<Int, UserSettings>>() {}.type
    private var settings: MutableMap<Int, UserSettings> = mutableMapOf()

    init {
        loadAll()
    }

    @Synchronized
    override fun loadAll() {
        settings = prefs.getString(KEY_SETTINGS, null)?.let { gson.fromJson<MutableMap<Int, UserSettings>>(it, mapType) } ?: mutableMapOf()
    }

    @Synchronized
    override fun saveAll() {
        prefs.edit().putString(KEY_SETTINGS, gson.toJson(settings)).apply()
    }

    /** The user's settings; a user without any gets fresh ones, which are kept. */
    @Synchronized
    override fun get(id: Int): UserSettings = settings.getOrPut(id) { UserSettings(id) }.also { saveAll() }

    @Synchronized
    override fun findSettings(id: Int): UserSettings? = settings[id]

    override fun load(id: Int): UserSettings = get(id)

    override fun getCurrentUserId(): Int? =
        if (prefs.contains(KEY_CURRENT)) prefs.getInt(KEY_CURRENT, 0) else null

    override fun hasSettings(id: Int?): Boolean = id != null && findSettings(id) != null

    @Synchronized
    override fun set(id: Int, settings: UserSettings) {
        this.settings[id] = settings
        saveAll()
    }

    override fun save(settings: UserSettings) = set(settings.id, settings)

    override fun update(id: Int, settings: UserSettings) = set(id, settings)

    /** Stores the settings and makes their user the current one. */
    override fun updateSettings(id: Int, settings: UserSettings) {
        set(id, settings)
        prefs.edit().putInt(KEY_CURRENT, id).apply()
    }

    override fun saveCurrent(settings: UserSettings) = updateSettings(settings.id, settings)

    /** Its callers change a user's settings, then reset: the settings are written and read back. */
    @Synchronized
    override fun reset() {
        saveAll()
        loadAll()
    }

    private companion object {
        const val KEY_SETTINGS = "settings"
        const val KEY_CURRENT = "current_user_id"
    }
}
