/*
 * Pairs the ciphertext bytes with the initialization vector needed to decrypt them.
 */
package dk.torberel.app.domain.managers

class EncryptedValue(val ciphertext: ByteArray, val initializationVector: ByteArray)
