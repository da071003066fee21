package dk.torberel.feature.wallet.issuance

/**
 * State for passport scanning data collected from MRZ and NFC
 */
data class PassportDataState(
    // MRZ data
    val passportNumber: String = "",
    val dateOfBirth: String = "",
    val expiryDate: String = "",

    // NFC data
    val firstName: String = "",
    val lastName: String = "",
    val nfcDateOfBirth: String? = null,
    val nationality: String? = null,
    val issuingCountry: String? = null,
    val personalNumber: String? = null,
    val documentNumber: String? = null,
    val faceImageBase64: String? = null,

    // Scanning state
    val mrzScanned: Boolean = false,
    val nfcScanned: Boolean = false,
)
