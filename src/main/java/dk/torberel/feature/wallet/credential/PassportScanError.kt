package dk.torberel.feature.wallet.credential

import dk.torberel.app.domain.wallet.WalletErrorCode

/**
 * Error information for passport scan failures.
 */
data class PassportScanError(
    val title: String,
    val message: String,
    val errorCode: WalletErrorCode
)
