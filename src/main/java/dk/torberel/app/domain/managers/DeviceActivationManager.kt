package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.local.DeviceActivation
import java.security.PrivateKey
import java.security.PublicKey

/**
 * Defines device activation per user id: checking for and fetching an activation, and creating or
 * deleting keys. It also covers exporting a public key as a string and decrypting data with a
 * private key.
 */
interface DeviceActivationManager {
    fun hasActivation(userId: String): Boolean
    fun getDeviceActivation(userId: String): DeviceActivation?
    @Throws(Exception::class)
    fun createKeys(userId: String)
    @Throws(Exception::class)
    fun deleteKeys(userId: String)
    fun exportPublicKey(publicKey: PublicKey): String
    @Throws(Exception::class)
    fun decrypt(data: String, pk: PrivateKey): String
    @Throws(Exception::class)
    fun resetKeys()
    /**
     * Renaming declares NoSuchElementException, so callers should be ready to catch it.
     */
    @Throws(NoSuchElementException::class)
    fun renameKeyAlias(oldAlias:String, newAlias:String)
}
