// Stand-in for Multipaz's secure area (org.multipaz, not served). The host has no Android Keystore: keys are
// P-256 pairs of the JVM's provider, kept with the document store that created them; signing is ECDSA with SHA-256.
package org.multipaz.securearea

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import kotlin.time.Duration
import kotlinx.io.bytestring.ByteString
import org.multipaz.crypto.Algorithm
import org.multipaz.crypto.EcPublicKey
import org.multipaz.crypto.EcSignature
import org.multipaz.prompt.UnlockReason

enum class UserAuthenticationType { LSKF, BIOMETRIC }

/** Data that unlocks a key that needs user authentication. */
interface KeyUnlockData

open class CreateKeySettings(
    val algorithm: Algorithm,
    val userAuthenticationRequired: Boolean,
)

class AndroidKeystoreCreateKeySettings private constructor(
    algorithm: Algorithm,
    userAuthenticationRequired: Boolean,
    val attestationChallenge: ByteString,
) : CreateKeySettings(algorithm, userAuthenticationRequired) {
    class Builder(private val attestationChallenge: ByteString) {
        private var algorithm = Algorithm.ESP256
        private var userAuthenticationRequired = false

        fun setAlgorithm(algorithm: Algorithm) = apply { this.algorithm = algorithm }

        fun setUserAuthenticationRequired(required: Boolean, timeout: Duration, types: Set<UserAuthenticationType>) =
            apply { userAuthenticationRequired = required }

        fun build() = AndroidKeystoreCreateKeySettings(algorithm, userAuthenticationRequired, attestationChallenge)
    }
}

class KeyInfo(val alias: String, val publicKey: EcPublicKey)

/** Holds the keys by alias; [export]/[import] let a store keep them with its documents. */
open class SecureArea(val identifier: String) {
    private val keys = LinkedHashMap<String, Pair<PrivateKey, ECPublicKey>>()

    @Synchronized
    fun createKey(alias: String): KeyInfo {
        val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
        val pair = generator.generateKeyPair()
        keys[alias] = pair.private to pair.public as ECPublicKey
        return getKeyInfo(alias)
    }

    @Synchronized
    fun getKeyInfo(alias: String): KeyInfo {
        val public = keys[alias]?.second ?: throw IllegalArgumentException("No key with alias $alias")
        return KeyInfo(alias, EcPublicKey(fixed(public.w.affineX), fixed(public.w.affineY)))
    }

    @Synchronized
    fun deleteKey(alias: String) { keys.remove(alias) }

    fun sign(alias: String, dataToSign: ByteArray, unlockReason: UnlockReason = UnlockReason.Unspecified): EcSignature {
        val private = synchronized(this) { keys[alias]?.first } ?: throw IllegalArgumentException("No key with alias $alias")
        val der = Signature.getInstance("SHA256withECDSA").run { initSign(private); update(dataToSign); sign() }
        // DER: SEQUENCE { INTEGER r, INTEGER s }
        var i = if (der[1].toInt() and 0x80 != 0) 2 + (der[1].toInt() and 0x7f) else 2
        fun integer(): ByteArray {
            val len = der[i + 1].toInt()
            val value = der.copyOfRange(i + 2, i + 2 + len)
            i += 2 + len
            return fixed(BigInteger(1, value))
        }
        val r = integer()
        return EcSignature(r, integer())
    }

    /** A signature object ready to sign with [alias] (ECDSA, SHA-256). */
    fun signatureFor(alias: String): Signature {
        val private = synchronized(this) { keys[alias]?.first } ?: throw IllegalArgumentException("No key with alias $alias")
        return Signature.getInstance("SHA256withECDSA").apply { initSign(private) }
    }

    @Synchronized
    fun export(alias: String): Pair<ByteArray, ByteArray>? = keys[alias]?.let { it.first.encoded to it.second.encoded }

    @Synchronized
    fun import(alias: String, privateKey: ByteArray, publicKey: ByteArray) {
        val factory = KeyFactory.getInstance("EC")
        keys[alias] = factory.generatePrivate(PKCS8EncodedKeySpec(privateKey)) to
            factory.generatePublic(java.security.spec.X509EncodedKeySpec(publicKey)) as ECPublicKey
    }

    private fun fixed(value: BigInteger): ByteArray {
        val bytes = value.toByteArray().let { if (it.size > 32) it.copyOfRange(it.size - 32, it.size) else it }
        return ByteArray(32 - bytes.size) + bytes
    }
}

/** The host's secure area under the name the wallet casts to; see [SecureArea]. */
class AndroidKeystoreSecureArea(identifier: String) : SecureArea(identifier)

/** Unlocks [alias] of [secureArea]; the crypto object is what a biometric prompt would authenticate. */
class AndroidKeystoreKeyUnlockData(val secureArea: AndroidKeystoreSecureArea, val alias: String) : KeyUnlockData {
    val cryptoObjectForSigning: androidx.biometric.BiometricPrompt.CryptoObject
        get() = androidx.biometric.BiometricPrompt.CryptoObject(secureArea.signatureFor(alias))
}
