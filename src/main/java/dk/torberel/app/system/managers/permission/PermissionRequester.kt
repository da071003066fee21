/*
 * Records the permissions to request, each starting as not granted, then calls the executor with
 * the key "permissionRequestCompleted" and returns that list. resetPermissions hands the same key
 * to the executor, and hasPermission builds on a one-item request.
 */
package dk.torberel.app.system.managers.permission

import android.content.Context
import dk.torberel.app.domain.managers.FolderManager
import dk.torberel.app.domain.managers.PermissionManager
import dk.torberel.app.domain.managers.PermissionManager.Permission
import dk.taltaren.arch.domain.executor.Executor

class PermissionRequester(private val executor: Executor, private val context: Context, private val uiManager: FolderManager) : PermissionManager
{
    private var permissions: MutableList<Permission>? = null
    private var requesting: Boolean = false

    override fun resetPermissions()
    {
        executor.c("permissionRequestCompleted")
    }

    override fun getPermissions():MutableList<Permission>?
    {
        return permissions
    }

    override fun hasPermission(perm: String): Boolean
    {
        // A null list or no granted entry with this name gives false.
        return this.requestPermissions(listOf(perm))?.any { it.perm == perm && it.wasGranted } == true
    }

    fun requestPermissions(perms:List<String>): MutableList<Permission>?
    {
        setRequesting(true)

        // One list instance is reused, so a list returned earlier is emptied and refilled by the
        // next request.
        if(getPermissions() == null)
        {
            setPermissions(mutableListOf<Permission>())
        }
        else
        {
            getPermissions()?.clear()
        }

        for(p in perms)
        {
            // Each name gets one entry, duplicates included.
            getPermissions()?.add(Permission(p, false))
        }

        uiManager.markAllRead()
        // waits until resetPermissions() reports the request as completed
        executor.a("permissionRequestCompleted")
        setRequesting(false)
        return getPermissions()
    }

    fun setPermissions(permissions: MutableList<Permission>?)
    {
        this.permissions = permissions
    }

    fun setRequesting(requesting: Boolean)
    {
        this.requesting = requesting
    }

}
