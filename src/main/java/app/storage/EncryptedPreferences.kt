/*
 * Uses two preference files: name holds values and name_key holds a base64 AES-256 key made on
 * first use. A put stores base64 of the IV followed by the ciphertext and tag, and a get splits
 * them apart again. Preference keys are stored as given.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Preferences whose values are stored AES-GCM encrypted (a fresh IV per value) in the preferences
 * file [name]. The key is made once and kept in a file of its own (the device key store is a
 * platform service that is not here).
 */
class EncryptedPreferences(context: Context, name: String, mode: Int) {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, mode)
    private val key: SecretKey = loadKey(context.getSharedPreferences("${name}_key", mode))

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value?.let(::encrypt)).apply()
    }

    /**
     * A missing entry gives defaultValue, but a stored value that fails to decrypt throws from
     * doFinal rather than falling back.
     */
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, null)?.let(::decrypt) ?: defaultValue

    fun putEncryptedString(key: String, value: String?) = putString(key, value)

    fun getEncryptedString(key: String, defaultValue: String?): String? = getString(key, defaultValue)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun keys(): Set<String> = prefs.all.keys

    private fun encrypt(value: String): String {
        // GCM must not reuse an IV under one key, so each call draws a new one.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv)) }
        // A 5-byte value gives 12 IV + 5 ciphertext + 16 tag = 33 bytes before base64.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
            .apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_SIZE)) }
        // Both sides use Kotlin's UTF-8 default for string bytes.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12

        fun loadKey(store: SharedPreferences): SecretKey {
            val saved = store.getString("key", null)
            if (saved != null) return SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES")
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // apply writes in the background; the new key is returned at once.
            store.edit().putString("key", Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
            return key
        }
    }
}
