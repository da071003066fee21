package com.torrifen.passportsdk.model

import java.security.PublicKey

/** What a chip read yields: the document type, DG1 holder data, DG2 face and DG11/DG12/DG15. */
data class PassportInfo(
    val docType: DocumentType,
    val personDetails: PersonDetails?,
    val biometrics: Biometrics?,
    val additionalPersonDetails: AdditionalPersonDetails?,
    val additionalDocumentDetails: AdditionalDocumentDetails?,
    val documentPublicKey: PublicKey?
)

/** The document code of DG1 ("P", "P<", "I", "ID" …). */
enum class DocumentType {
    PASSPORT, ID_CARD, OTHER;

    companion object {
        fun from(documentCode: String?): DocumentType = when (documentCode?.firstOrNull()) {
            'P' -> PASSPORT
            'I', 'A', 'C' -> ID_CARD
            else -> OTHER
        }
    }
}

/** The chip's biometric data; only the face (DG2) is read. */
data class Biometrics(
    val faceImage: Image?,
    val fingerprintImage: Image?,
    val irisImage: Image?,
    val signatureImage: Image?
)

/** An image from the chip: its decoded bitmap (null when the platform can't decode it) and its bytes as Base64. */
data class Image(val bitmap: android.graphics.Bitmap?, val base64: String)

/** DG11: additional personal details. */
data class AdditionalPersonDetails(
    val custodyInformation: String?,
    val fullDateOfBirth: String?,
    val nameOfHolder: String?,
    val otherNames: List<String>?,
    val otherValidTDNumbers: List<String>?,
    val permanentAddress: List<String>?,
    val personalNumber: String?,
    val personalSummary: String?,
    val placeOfBirth: List<String>?,
    val profession: String?,
    val proofOfCitizenship: List<Byte>?,
    val tag: Int,
    val tagPresenceList: List<Int>?,
    val telephone: String?,
    val title: String?
)
