package dk.torberel.app.storage.managers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.models.login.User

/** The users who have logged in on this device, newest first, kept in the app's preferences. */
class UserManagerImpl(context: Context, private val gson: Gson) : UserManager {
    private val prefs = context.getSharedPreferences("users", Context.MODE_PRIVATE)
    private val listType = object : TypeToken<List<User>>() {}.type

    @Synchronized
    override fun getUsers(): List<User> =
        prefs.getString(KEY, null)?.let { gson.fromJson<List<User>>(it, listType) } ?: emptyList()

    @Synchronized
    override fun addUser(user: User) {
        write(getUsers().filter { it.id != user.id } + user)
    }

    @Synchronized
    override fun clearUsers() {
        prefs.edit().remove(KEY).apply()
    }

    /** Makes the user the current one (first in the list), replacing the stored copy of the same id. */
    @Synchronized
    override fun switchUser(user: User): User {
        write(listOf(user) + getUsers().filter { it.id != user.id })
        return user
    }

    private fun write(users: List<User>) {
        prefs.edit().putString(KEY, gson.toJson(users)).apply()
    }

    private companion object {
        const val KEY = "users"
    }
}
