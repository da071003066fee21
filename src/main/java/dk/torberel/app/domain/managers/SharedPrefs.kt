package dk.torberel.app.domain.managers

/**
 * A key-value preference contract for strings, longs, ints and booleans, where every getter takes
 * a default and getString can return null.
 */
interface SharedPrefs {
    fun putString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String?
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun putInt(key: String, value: Int)
    fun putBoolean(key: String, value: Boolean)
    fun remove(key: String)
}
