/*
 * Lists tracked permissions, each with a mutable granted flag, checks a single permission by name,
 * and resets them all.
 */
package dk.torberel.app.domain.managers

interface PermissionManager {
    data class Permission(val perm: String, var wasGranted: Boolean)

    fun getPermissions(): List<Permission>
    fun hasPermission(perm: String): Boolean
    fun resetPermissions()
}
