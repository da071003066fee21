/*
 * Provides the user's mailbox roles through a file-backed CacheStore filled by a single mailbox
 * service call. Every lookup uses key 0, so one cached response holds all roles. The owner role
 * supplies the mailbox ID and the user role, and the remaining roles are the shared ones, which
 * are gated on a consent check made without an API fetch. refreshCache clears both the file and
 * the memory copy.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfUserRole
import dk.torberel.app.network.ngdp.models.UserRole
import dk.torberel.app.storage.base.CacheStore

class UserRoleRepository(private val mailboxServiceApi: MailboxServiceApi, cacheManager: StorageInitializer, context: Context, private val gson: Gson, private val getNgdpConsentStatusInteractor : GetNgdpConsentStatusInteractor) {

    private val cache: CacheStore<Int, ResponseCollectionOfUserRole> =
        CacheStore(
            cacheManager = cacheManager,
            context = context,
            gson = gson,
            filename = "ngdp_user_role.json",
            mapType = object : TypeToken<Map<Int, ResponseCollectionOfUserRole?>?>() {}.type,
            fetchFunction = { fetchUserRole() }
        )

    /**
     * A thrown request or a null body both yield null.
     */
    private suspend fun fetchUserRole() = try {
        runCatching {
            mailboxServiceApi.mailboxServiceGetUserRoles()
        }.getOrNull()?.body()
    } catch (e: Exception) {
        null
    }

    suspend fun refreshCache(){
        cache.deleteFile()
        cache.clear()
    }

    suspend fun getMailboxId(): String
    {
        // Uses get rather than load, and falls back to an empty string when no owner role is
        // found.
        val userRole =  cache.get(0)?.items?.firstOrNull{ it.isOwner() }
        return userRole?.mailboxId.orEmpty()
    }

    // All roles except the user's own (owner) role
    suspend fun getSharedUserRoles(cached: Boolean): List<UserRole>
    {
        return try {
            // Without consent the shared list is empty, and it is also empty on any exception.
            if (!getNgdpConsentStatusInteractor.fetchConsentStatus(fetchFromApi = false)) {
                return listOf()
            }
            // Only the first owner role is removed; with no owner, all roles are returned.
            cache.load(cached, 0)?.items?.toMutableList()?.
            apply { this.indexOfFirst{it.isOwner()}.takeIf { it >= 0 }?.let { removeAt(it) } }.orEmpty()
        }
        catch (e: Exception) {
            listOf()
        }
    }

    suspend fun getUserRole(cached: Boolean): UserRole? {
        return try {
            // Yields null both when no owner role exists and when loading throws.
            cache.load(cached, 0)?.items?.firstOrNull{ it.isOwner() }
        } catch (e: Exception) {
            null
        }
    }
}
