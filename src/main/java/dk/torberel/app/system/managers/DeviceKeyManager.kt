/*
 * Manages per-user RSA signing key pairs in the Android keystore. A cpr string maps to a generated
 * user id kept in SharedPrefs under "userId" plus the cpr, and that id is the keystore alias; an
 * alias equal to the cpr itself is still checked and used when the user-id one fails. createKeys
 * makes the pair, and hasActivation and getDeviceActivation look it up and return it with the
 * settings' device id. Looking up a user id creates and stores one when none exists, so even
 * read-only calls can write to prefs.
 */
package dk.torberel.app.system.managers

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import dk.torberel.app.domain.managers.AccessTokenSource
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.local.DeviceActivation
import dk.torberel.app.domain.repositories.SettingsRepository
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.util.Calendar
import java.util.NoSuchElementException
import javax.security.auth.x500.X500Principal

class DeviceKeyManager(
    private val settingsRepository: SettingsRepository,
    private val prefManager: SharedPrefs,
    private val guidManager: AccessTokenSource
) : DeviceActivationManager{

    companion object

    /**
     * Saves the new id under the cpr's pref key before returning it, so later lookups get the same
     * id.
     */
    private fun createUserId(cpr: String): String {
        val newUserId = guidManager.getToken()
        prefManager.putString(prefKeyFor(cpr), newUserId)

        return newUserId
    }

    private fun getPrivateKey(userId: String): PrivateKey {
        // For an unknown alias getKey gives null, and the cast to the non-null PrivateKey throws.
        return loadKeyStore().getKey(userId, null) as PrivateKey
    }

    private fun getPublicKey(userId: String): PublicKey {
        // getCertificate gives null for an unknown alias, so reading publicKey throws when the key
        // is missing.
        return loadKeyStore().getCertificate(userId).publicKey
    }

    private fun getUserId(cpr: String): String {
        val userId = prefManager.getString(prefKeyFor(cpr), null)
        return if(userId == null){
            createUserId(cpr)
        } else {
            userId
        }
    }

    private fun prefKeyFor(cpr:String): String
    {
        // For example, the cpr 1234 gives the pref key userId1234.
        return "userId$cpr"
    }

    private fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        return keyStore
    }

    /**
     * Moves the stored user id from the old cpr's pref key to the new one, so the keystore alias,
     * which is the user id, is unchanged. A missing old entry throws inside the try and is only
     * printed.
     */
    override fun renameKeyAlias(oldAlias: String, newAlias: String) {
        try {
            val userId = prefManager.getString(prefKeyFor(oldAlias), null)
                ?: throw NoSuchElementException("Could not load alias: $oldAlias")
            prefManager.remove(prefKeyFor(oldAlias))
            prefManager.putString(prefKeyFor(newAlias), userId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDeviceActivation(cpr: String): DeviceActivation? {
        val userId = getUserId(cpr)
        try {
            // hasActivation is also true when only the cpr alias exists; then getPublicKey(userId)
            // throws and the catch below builds the activation from the cpr alias.
            return if (hasActivation(cpr)) {
                DeviceActivation(
                    getPublicKey(userId),
                    getPrivateKey(userId),
                    settingsRepository.get().deviceId,
                    userId
                )
            } else {
                null
            }
        } catch (e: Exception) {
            // fall back to the old cpr based alias
            try {
                // Here the cpr serves as both alias and user id; if this fails too, null is
                // returned.
                return DeviceActivation(getPublicKey(cpr), getPrivateKey(cpr), settingsRepository.get().deviceId, cpr)
            } catch (e2: Exception) {
            }
        }
        return null
    }

    /**
     * Deletes every entry in the app's AndroidKeyStore, not only the signing keys, and leaves the
     * stored user ids in prefs as they are.
     */
    override fun resetKeys() {
        val keyStore = loadKeyStore()
        val aliases = keyStore.aliases()
        while (aliases.hasMoreElements()) {
            keyStore.deleteEntry(aliases.nextElement())
        }
    }

    /**
     * Signs the data with SHA256withRSA and returns the signature as Base64 without line breaks;
     * any failure gives an empty string.
     */
    override fun decrypt(data: String, pk: PrivateKey): String {
        try {
            val signature = Signature.getInstance("SHA256withRSA")
            signature.initSign(pk)
            signature.update(data.toByteArray(Charset.forName("UTF-8")))
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
        }
        return ""
    }

    override fun exportPublicKey(publicKey: PublicKey): String {
        // For an RSA public key the encoded form is the X.509 SubjectPublicKeyInfo DER, here as
        // one Base64 line.
        return Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
    }


    /**
     * Removes both the user-id alias and the cpr alias. If no user id was stored, getUserId
     * creates one first, so a pref entry is written even while deleting.
     */
    override fun deleteKeys(cpr: String) {
        val keyStore = loadKeyStore()
        val userId = getUserId(cpr)
        keyStore.deleteEntry(userId)
        keyStore.deleteEntry(cpr)
    }

    override fun createKeys(cpr: String) {
        try {
            val userId = getUserId(cpr)

            // Keys are generated only when the alias is absent, so repeated calls keep the
            // existing pair.
            if (!loadKeyStore().containsAlias(userId)) {
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // The key may be used from now until 30 years later.
                end.add(Calendar.YEAR, 30)
                // This is a 2048-bit RSA key for signing only, with PKCS1 padding and no user
                // authentication; SHA-256 is among the allowed digests, as the SHA256withRSA
                // signing in decrypt requires.
                val builder = KeyGenParameterSpec.Builder(
                    userId, KeyProperties.PURPOSE_SIGN
                ).setCertificateSubject(X500Principal("CN=$userId"))
                    .setCertificateSerialNumber(BigInteger.TEN).setKeyValidityStart(start.time)
                    .setKeySize(2048).setKeyValidityEnd(end.time)
                    .setRandomizedEncryptionRequired(false)
                    .setDigests(
                        "NONE",
                        "MD5",
                        "SHA-1",
                        "SHA-224",
                        "SHA-256",
                        "SHA-384",
                        "SHA-512"
                    ).setSignaturePaddings("PKCS1")
                    .setUserAuthenticationRequired(false)
                builder.setUserAuthenticationValidityDurationSeconds(-1)
                val spec = builder.build()
                val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                keyPairGenerator.initialize(spec)
                keyPairGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
            throw e
        }
    }


    /**
     * Returns true if either the user-id alias or the cpr alias exists, and false on any keystore
     * error. Like other lookups, it stores a new user id when none exists.
     */
    override fun hasActivation(cpr: String): Boolean {
        val userId = getUserId(cpr)
        // also check the old cpr based alias
        try {
            val keyStore: KeyStore = loadKeyStore()
            return keyStore.containsAlias(userId) ||
                    keyStore.containsAlias(cpr)
        } catch (e: Exception) {
        }
        return false
    }
}
