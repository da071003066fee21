package dk.torberel.feature.wallet.credential

/**
 * State of the passport scan screen: the flow step, the MRZ fields (scanned or typed), whether the
 * camera or the chip read is running, the chip read's progress and the error shown, if any.
 */
data class PassportScanUiState(
    val credentialId: String = "",
    val step: PassportFlowStep = PassportFlowStep.SCAN_PASSPORT_CODE,
    val passportNumber: String = "",
    val dateOfBirth: String = "",
    val dateOfExpiry: String = "",
    val isMrzScanning: Boolean = true,
    val mrzScanned: Boolean = false,
    val isScanning: Boolean = false,
    val progressPercent: Int? = null,
    val progressStage: String? = null,
    val error: PassportScanError? = null,
)
