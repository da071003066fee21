package dk.torberel.feature.wallet.issuance

/**
 * The passport as the issuance flow knows it: the MRZ fields typed or scanned (number, YYMMDD
 * dates) and, once the chip is read, the holder's data from it.
 */
data class PassportData(
    val passportNumber: String = "",
    val dateOfBirth: String = "",
    val expiryDate: String = "",
    val faceScanned: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val nfcDateOfBirth: String? = null,
    val nationality: String? = null,
    val issuingCountry: String? = null,
    val personalNumber: String? = null,
    val documentNumber: String? = null,
    val faceImageBase64: String? = null,
    val nfcScanned: Boolean = false,
)
