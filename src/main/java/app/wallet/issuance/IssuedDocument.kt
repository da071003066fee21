package app.wallet.issuance

import app.bytes.ByteArrays
import app.wallet.format.DocumentFormat
import eu.europa.ec.eudi.wallet.document.a_2.b_2
import org.multipaz.document.a_2
import serialization.types.DocumentMetadata

/**
 * Wallet-tailored Multipaz [a_2] extension carrying metadata and
 * a serialized form of the issuance payload.
 *
 */
internal interface IssuedDocument : a_2 {

    /**
     * The document policy dictating how issued credentials can be used.
     */
    val policy: b_2

    /**
     * The metadata associated with the document.
     */
    val metadata: DocumentMetadata?

    /**
     * The body of the original IssuerProvidedData message as returned by the issuer.
     */
    val serializedPayload: ByteArray

    /**
     * The credential ID of the original IssuerProvidedData.
     */
    val documentId: String

    /**
     * The key data of the [IssuedDocument].
     */
    val keyData: ByteArray

    /**
     * Add the Issuer Provided Data to the [IssuedDocument]
     * @param issuerProvidedData
     */
    fun setIssuerProvidedData(issuerProvidedData: ByteArrays)

    /**
     * Declared without a default, so every implementation must supply its format.
     */
    val format: DocumentFormat

    /**
     * Add the key attestation to the [IssuedDocument]
     * @param keyAttestation The key attestation
     */
    fun setKeyAttestation(keyAttestation: String)

    /**
     * Add a related data to an [IssuedDocument]
     * @param deferredRelatedData The deferred related data
     */
    fun setDeferredRelatedData(deferredRelatedData: ByteArrays)

    companion object {
        /**
         * Factory method to create the internal implementation of the [IssuedDocument].
         */
        fun create(
            documentId: String,
            serializedData: ByteArrays,
        ): IssuedDocument = IssuedDocumentImpl.Creator.create(serializedData)
    }
}
