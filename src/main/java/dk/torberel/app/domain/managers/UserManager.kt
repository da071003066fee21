/*
 * Keeps a list of users, supports adding and clearing them, and switches to a given user,
 * returning a User.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.login.User

interface UserManager {
    fun getUsers(): List<User>
    fun addUser(user: User)
    fun clearUsers()
    fun switchUser(user: User): User
}
