package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DeviceActivationManager

class ActivationPublicKeyProvider(private val appStateManager: AppStateManager, private val cryptoManager: DeviceActivationManager) {
    fun getEncodedPublicKey(): String? {
        return try {
            // With no current user, the id becomes the string "null".
            val userId = appStateManager.state?.currentUser?.id.toString()
            // A new key replaces the old one before the activation is read. Any failure, including a missing
            // key, returns null.
            cryptoManager.deleteKeys(userId)
            cryptoManager.createKeys(userId)
            val ak = cryptoManager.getDeviceActivation(userId)

            cryptoManager.exportPublicKey(ak?.publicKey!!)
        } catch (e: Exception) {
            null
        }
    }
}
