/*
 * Defines cipher handling: getting ciphers by key name, encrypting and decrypting strings, and
 * storing or loading EncryptedValue pairs under preference keys.
 */
package dk.torberel.app.domain.managers

import javax.crypto.Cipher

interface CipherHelper {
    fun encryptString(plaintext: String, cipher: Cipher): EncryptedValue

    fun storeEncrypted(prefKey: String, ciphertextWrapper: EncryptedValue)

    fun loadEncrypted(prefKey: String): EncryptedValue?

    fun getCipherForEncrypt(keyName: String): Cipher?

    fun getCipherForDecrypt(keyName: String, initializationVector: ByteArray): Cipher?

    fun decryptString(ciphertext: ByteArray, cipher: Cipher): String
    fun init()
}
