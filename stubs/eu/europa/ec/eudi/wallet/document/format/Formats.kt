// Stand-in for the EUDI document manager's document formats and data (which can't load here).
package eu.europa.ec.eudi.wallet.document.format

sealed class DocumentFormat

data class SdJwtVcFormat(val vct: String) : DocumentFormat()

sealed class DocumentData(open val format: DocumentFormat)

/** An SD-JWT VC as issued, in its compact form. */
data class SdJwtVcData(override val format: SdJwtVcFormat, val sdJwtVc: String) : DocumentData(format)

data class MsoMdocFormat(val docType: String) : DocumentFormat()

/** An mdoc as issued (CBOR); the stand-in wallet holds none, the wallet code reads its format. */
data class MsoMdocData(override val format: MsoMdocFormat, val issuerSigned: ByteArray) : DocumentData(format)
