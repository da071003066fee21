/*
 * Adapts an Android SharedPreferences to the SharedPrefs interface, reading with caller-supplied
 * defaults and writing each change through its own editor.
 */
package dk.torberel.app.system.managers

import android.content.SharedPreferences
import dk.torberel.app.domain.managers.SharedPrefs

class SharedPreferenceManager(private val sharedPrefs: SharedPreferences): SharedPrefs {
    override fun putString(key: String, value: String?) {
        // commit() blocks the calling thread until the change is written to disk, unlike apply();
        // the same holds for every put and remove here.
        sharedPrefs.edit().putString(key, value).commit()
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPrefs.getString(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPrefs.getLong(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        sharedPrefs.edit().putLong(key, value).commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPrefs.getInt(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        sharedPrefs.edit().putInt(key, value).commit()
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPrefs.edit().putBoolean(key, value).commit()
    }

    /**
     * After removal, later gets for this key return the default the caller supplies.
     */
    override fun remove(key: String) {
        sharedPrefs.edit().remove(key).commit()
    }
}
