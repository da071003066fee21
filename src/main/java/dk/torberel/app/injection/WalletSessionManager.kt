package dk.torberel.app.injection

import android.content.Context
import com.torrifen.walletsdk.WalletSdk
import com.torrifen.walletsdk.WalletSdkOptions
import com.torrifen.walletsdk.api.WalletHandle
import com.torrifen.walletsdk.api.documents.WalletDocumentManager
import dk.torberel.app.domain.managers.AppStateManager
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages the lifecycle of a [WalletSdkSession], keyed by the authenticated user.
 *
 * Each user gets their own database file and secure area identifier.
 *
 * The WalletHandle and WalletDocumentManager are cached across calls.
 * [sessionMutex] serialises access to the cached session.
 */
class WalletSessionManager(
    private val context: Context,
    private val appStateManager: AppStateManager,
    private val baseOptions: WalletSdkOptions,
) {
    /**
     * Read and written only while holding sessionMutex.
     */
    private var session: WalletSdkSession? = null
    private val sessionMutex = Mutex()

    /** Creates DB handle + document manager for a given user. */
    private fun createSession(userId: Int?): WalletSdkSession {
        val options = resolveOptions(userId)

        // The document manager is created from this handle, and both get the same options, so they
        // share one database file and one secure area.
        val walletHandle: WalletHandle = WalletSdk.createWallet(
            context = context,
            options = options,
        )

        val documentManager: WalletDocumentManager = WalletSdk.createDocumentManager(
            handle = walletHandle,
            options = options,
            context = context,
        )

        return WalletSdkSession(userId, walletHandle, documentManager, options)
    }

    private fun deleteDatabaseFiles(dbFileName: String) {
        // SQLite keeps data in -shm, -wal and -journal side files too, so deleting only the main
        // file could leave data behind.
        listOf(dbFileName, "$dbFileName-shm", "$dbFileName-wal", "$dbFileName-journal").forEach { name ->
            runCatching {
                val file = File(context.noBackupFilesDir, name)
                // A missing file counts as done, and failures are swallowed, so one failed delete
                // never stops the remaining files.
                !file.exists() || file.delete()
            }.getOrDefault(false)
        }
    }

    /**
     * Builds a user-scoped database file name by injecting `.user.{userId}`
     * before the file extension, so users never share a database file:
     * `wallet.db` → `wallet.user.42.db`
     */
    private fun buildDbFileName(baseName: String, userId: Int): String {
        val infix = ".user.$userId"
        // Drop an existing suffix for this user before injecting it again
        val strippedName = baseName.substringBefore(infix)
        // lastIndexOf means only the final extension moves behind the infix: "a.b.db" with user 7
        // becomes "a.b.user.7.db". A name with no dot gets the infix appended.
        val dotIndex = strippedName.lastIndexOf('.')
        return if (dotIndex >= 0) {
            val nameWithoutExt = strippedName.substring(0, dotIndex)
            val extension = strippedName.substring(dotIndex)
            "$nameWithoutExt$infix$extension"
        } else {
            "$strippedName$infix"
        }
    }

    /**
     * Returns the WalletSdkOptions with a user-scoped dbFileName and
     * secureAreaIdentifier, or the base options when there is no user.
     */
    private fun resolveOptions(userId: Int?): WalletSdkOptions {
        // Without a user, the unscoped base database and secure area are used.
        if (userId == null) return baseOptions

        return baseOptions.copy(
            dbFileName = buildDbFileName(baseOptions.dbFileName, userId),
            secureAreaIdentifier = buildSecureAreaIdentifier(
                baseOptions.secureAreaIdentifier, userId
            ),
        )
    }

    /**
     * Returns the secureAreaIdentifier for a given user: the base identifier
     * up to any existing `.user.` part, followed by `.user.{userId}`.
     */
    private fun buildSecureAreaIdentifier(baseIdentifier: String, userId: Int): String {
        // For example, "wallet.user.5" with user 9 becomes "wallet.user.9", and "wallet" becomes
        // "wallet.user.9".
        return baseIdentifier.substringBefore(".user.") + ".user." + userId
    }


    /**
     * Removes all wallet data for a user: deletes every stored document and
     * the user's database files. The cached session is dropped if it belongs
     * to this user.
     */
    suspend fun removeUserData(userId: Int) {
        // The whole removal holds the lock, so getSession cannot reopen this database while its
        // files are being deleted.
        sessionMutex.withLock {
            val options = resolveOptions(userId)
            val current = this.session

            // Failures while deleting documents are ignored; the database files are deleted regardless.
            runCatching {
                // Reuse if cached session belongs to this user; otherwise create a temporary one.
                val manager = if (current != null && current.userId == userId) {
                    current.documentManager
                } else {
                    // This temporary session is never stored in the session field.
                    val temp = createSession(userId)
                    temp.documentManager
                }

                manager.listDocuments().forEach { doc ->
                    manager.deleteDocument(doc.getId())
                }
            }

            // Drop the cached session if it matches this user, since the DB file
            // is about to be deleted.
            if (current?.userId == userId) {
                this.session = null
            }

            // Runs even when listing or deleting documents failed.
            deleteDatabaseFiles(options.dbFileName)
        }
    }

    /**
     * Returns the active session, creating one if needed.
     * If the authenticated user changed since the last call, the old database
     * file is left on disk and a fresh session is created for the new user.
     */
    suspend fun getSession(): WalletSdkSession = sessionMutex.withLock {
        // Null when there is no state or no current user, which maps to the base options.
        val currentUserId = appStateManager.state?.currentUser?.id
        val existing = session
        // The match is on userId alone, so a cached session with a null user is reused while no
        // user is signed in.
        if (existing != null && existing.userId == currentUserId) return@withLock existing

        val newSession = createSession(currentUserId)
        session = newSession
        return@withLock newSession
    }

}
