package dk.torberel.app.domain.models.local

import java.security.PrivateKey
import java.security.PublicKey

/** A user's device key pair, with the device id it was registered under. */
data class DeviceActivation(
    val publicKey: PublicKey,
    val privateKey: PrivateKey,
    val deviceId: String?,
    val userId: String
)
