package dk.torberel.feature.wallet.validation

/** Immutable snapshot of all data required to render the validation screens. */
data class WalletValidationUiState(
    val viewState: ValidationStatus = ValidationStatus.Idle,
    val requestData: RequestData = RequestData.EMPTY,
    val scannedCredentialData: CredentialData = CredentialData.EMPTY,
    val scannedSignInUrl: String? = null,
    val isPreparing: Boolean = false,
    val hasPreparedCurrentUrl: Boolean = false
)
