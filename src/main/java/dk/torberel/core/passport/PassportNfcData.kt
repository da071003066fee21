package dk.torberel.core.passport

/** Data read from the passport's NFC chip. */
data class PassportNfcData(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String?,
    val nationality: String?,
    val issuingCountry: String?,
    val personalNumber: String?,
    val documentNumber: String?,
    val faceImageBase64: String?,
)
