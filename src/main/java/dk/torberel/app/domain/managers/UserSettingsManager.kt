/*
 * Defines user settings keyed by integer id: getting, loading, finding, setting, updating and
 * saving them, either singly or all at once. It also covers the current user's id and saving the
 * current user's settings.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.login.UserSettings

interface UserSettingsManager {
    fun get(id: Int): UserSettings

    fun getCurrentUserId(): Int?

    fun load(id: Int): UserSettings

    fun save(settings: UserSettings)

    fun saveAll()

    /**
     * Accepts a null id, unlike the other id-based members.
     */
    fun hasSettings(id: Int?): Boolean
    fun loadAll()
    fun reset()

    fun set(id: Int, settings: UserSettings)

    fun update(id: Int, settings: UserSettings)

    fun updateSettings(id: Int, settings: UserSettings)

    fun saveCurrent(settings: UserSettings)

    /**
     * Returns a nullable result, unlike get and load, whose results are non-null.
     */
    fun findSettings(id: Int): UserSettings?
}
