/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android keystore that need user
 * authentication, and keeps the ciphertext with its IV as Gson JSON in EncryptedPreferences. A
 * caller first gets a Cipher from getCipherForEncrypt or getCipherForDecrypt, the latter needing
 * the IV saved at encryption time. It then passes that Cipher to encryptString or decryptString
 * and saves or reads the result with storeEncrypted or loadEncrypted. Key names come from the
 * caller; init removes only the entry named biometric_encryption_key.
 */
package dk.torberel.app.system.managers

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import app.storage.EncryptedPreferences
import logging.Logger
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.managers.EncryptedValue
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class BiometricCipherManager(
    private val gson: Gson,
    private val preferences: EncryptedPreferences
) : CipherHelper {
    private val keySize:Int = 256
    private val keyStoreProvider:String = "AndroidKeyStore"
    private val blockMode:String = KeyProperties.BLOCK_MODE_GCM
    private val padding:String = KeyProperties.ENCRYPTION_PADDING_NONE
    private val algorithm:String = KeyProperties.KEY_ALGORITHM_AES

    private fun createCipher(): Cipher {
        // Builds the transformation AES/GCM/NoPadding from the three fields above.
        return Cipher.getInstance(algorithm + "/" + blockMode + "/" + padding)
    }

    /**
     * Returns the stored entry under keyName when one exists, so changing the settings below has
     * no effect on keys that were already generated. Otherwise it generates a 256-bit AES key
     * limited to GCM, no padding, and encryption and decryption.
     */
    private fun getOrCreateKey(keyName:String): SecretKey {
        val ks = KeyStore.getInstance(keyStoreProvider)
        ks.load(null)

        var key = ks.getKey(keyName, null)
        if (key != null) {
            return key as SecretKey
        }
        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(blockMode)
            .setEncryptionPaddings(padding)
            .setKeySize(keySize)
            .setUserAuthenticationRequired(true)
        // A value of -1 means that every single use of the key must be authorised by the user, so
        // doFinal only works on a Cipher that the user has authenticated.
        builder.setUserAuthenticationValidityDurationSeconds(-1)
        val spec = builder.build()
        val keyGenerator = KeyGenerator.getInstance(algorithm, keyStoreProvider)
        keyGenerator.init(spec)
        key = keyGenerator.generateKey()
        return key
    }

    /**
     * Failures are logged and swallowed, so init never throws.
     */
    override fun init() {
        try {
            val ks = KeyStore.getInstance(keyStoreProvider)
            ks.load(null)
            ks.deleteEntry("biometric_encryption_key")
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * If init fails with the current key, the entry is deleted and one more attempt is made with a
     * newly generated key. Anything encrypted under the deleted key can no longer be decrypted,
     * and null is returned if the second attempt also fails.
     */
    override fun getCipherForEncrypt(keyName:String): Cipher? {
        var cipher: Cipher? = null
        try {
            cipher = createCipher()
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(keyName))
        } catch (e: Exception) {
            // drop the key and retry with a freshly created one
            try {
                // Cleared first so that a failed retry returns null rather than the cipher whose
                // init failed.
                cipher = null
                val retryCipher = createCipher()
                val ks = KeyStore.getInstance(keyStoreProvider)
                ks.load(null)
                ks.deleteEntry(keyName)
                retryCipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(keyName))
                cipher = retryCipher
            } catch (e2: Exception) {
            }
        }
        return cipher
    }

    /**
     * In GCM mode doFinal also verifies the tag, so ciphertext that is altered or was made with
     * another key throws instead of returning text.
     */
    override fun decryptString(ciphertext: ByteArray, cipher: Cipher): String {
        val result = cipher.doFinal(ciphertext)
        return String(result, Charsets.UTF_8)
    }

    override fun encryptString(plaintext: String, cipher: Cipher): EncryptedValue {
        val result: ByteArray = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        // In encrypt mode GCM creates a fresh IV at init; decryption needs that same IV, so it is
        // returned together with the ciphertext.
        val iv = cipher.iv
        return EncryptedValue(result, iv)
    }


    override fun getCipherForDecrypt(keyName:String, initializationVector: ByteArray): Cipher? {
        var cipher: Cipher? = null
        try {
            cipher = createCipher()
            // 128 is the GCM tag length in bits; the IV must be the one returned by encryptString
            // for this ciphertext.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(keyName), GCMParameterSpec(128, initializationVector))
        } catch (e: Exception) {
            // drop the key and return a decrypt cipher for a freshly created one
            try {
                // After the key is replaced, the retried cipher can still initialise, but doFinal
                // on ciphertext made with the deleted key will fail the tag check.
                cipher = null
                val retryCipher = createCipher()
                val ks = KeyStore.getInstance(keyStoreProvider)
                ks.load(null)
                ks.deleteEntry(keyName)
                retryCipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(keyName), GCMParameterSpec(128, initializationVector))
                cipher = retryCipher
            } catch (e2: Exception) {
            }
        }
        return cipher
    }

    override fun storeEncrypted(prefKey:String, ciphertextWrapper: EncryptedValue) {
        // The EncryptedValue, holding ciphertext and IV, is stored as one JSON string under
        // prefKey.
        preferences.putEncryptedString(prefKey, gson.toJson(ciphertextWrapper))
    }

    /**
     * Gson returns null when no string is stored; parse errors are swallowed and also give null.
     */
    override fun loadEncrypted(prefKey:String): EncryptedValue? {
        try {
            return gson.fromJson(preferences.getEncryptedString(prefKey, null), EncryptedValue::class.java)
        }catch(e:Exception){
        }
        return null
    }
}
