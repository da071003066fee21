package com.torrifen.walletsdk.api

import eu.europa.ec.eudi.wallet.document.credential.ProofOfPossessionSigner
import eu.europa.ec.eudi.wallet.document.UnsignedDocument
import org.multipaz.crypto.EcSignature
import org.multipaz.securearea.KeyUnlockData

/**
 * Holds an unsigned document and gives access to its proof-of-possession signers and keys.
 */
class UnsignedDocumentHandle internal constructor(
    internal val delegate: UnsignedDocument,
) {

    /**
     * Read from the delegate on every access; not cached here.
     */
    val id: String
        get() = delegate.id

    // -------------------------------------------------------------------------
    // Proof-of-possession public keys
    // -------------------------------------------------------------------------

    private suspend fun getPopSigners(): eu.europa.ec.eudi.wallet.document.credential.ProofOfPossessionSigners = delegate.getPoPSigners()

    /**
     * Fetches the signers again on every call, so each public method below works on a fresh
     * collection.
     */
    private suspend fun popSigners(): eu.europa.ec.eudi.wallet.document.credential.ProofOfPossessionSigners = delegate.getPoPSigners()

    /** Returns the key aliases of all proof-of-possession signers. */
    suspend fun getAllPublicKeyAliases(): List<String> =
        popSigners().map { signer -> signer.keyAlias }

    /** Returns all proof-of-possession public keys. */
    suspend fun getAllPublicKeys(): List<org.multipaz.crypto.EcPublicKey> =
        popSigners().map { signer -> signer.keyInfo.publicKey }

    /** Returns the proof-of-possession public key at [index]. */
    suspend fun getPublicKeyAt(index: Int): org.multipaz.crypto.EcPublicKey =
        popSigners().elementAt(index).keyInfo.publicKey

    /** Returns the first proof-of-possession public key. */
    suspend fun getFirstPublicKey(): org.multipaz.crypto.EcPublicKey =
        delegate.getPoPSigners().first().keyInfo.publicKey

    /** Returns the key alias of the signer at [index]. */
    suspend fun getPublicKeyAliasAt(index: Int): String =
        popSigners().elementAt(index).keyAlias

    /** Returns the key alias of the first signer. */
    suspend fun getPublicKeyAlias(): String =
        popSigners().first().keyAlias

    // -------------------------------------------------------------------------
    // Proof-of-possession signing
    // -------------------------------------------------------------------------

    /**
     * Signs [dataToSign] using the first proof-of-possession signer.
     *
     * @param dataToSign The raw bytes to sign.
     * @param keyUnlockData The unlock data for the key.
     * @return The result of signing.
     */
    suspend fun signPoP(dataToSign: ByteArray?, keyUnlockData: KeyUnlockData?): EcSignature {
        // first() throws NoSuchElementException when the document has no signers.
        val signer: ProofOfPossessionSigner = delegate.getPoPSigners().first()
        // Null data or unlock data is passed on as-is, without a check here.
        return signer.signPoP(dataToSign, keyUnlockData)
    }

    /**
     * Signs [dataToSign] using the proof-of-possession signer at [index].
     *
     * @param index The index of the signer to use.
     * @param dataToSign The raw bytes to sign.
     * @param keyUnlockData The unlock data for the key.
     * @return The result of signing.
     */
    suspend fun signPoPAt(index: Int, dataToSign: ByteArray?, keyUnlockData: KeyUnlockData?): EcSignature {
        // An index counts in the iteration order of the signers, the same order used by
        // getPublicKeyAt and getPublicKeyAliasAt. A negative or too-large index throws
        // IndexOutOfBoundsException.
        val signer: ProofOfPossessionSigner = popSigners().elementAt(index)
        return signer.signPoP(dataToSign, keyUnlockData)
    }
}
