package dk.torberel.app.injection

import com.torrifen.walletsdk.WalletSdkOptions
import com.torrifen.walletsdk.api.WalletHandle
import com.torrifen.walletsdk.api.documents.WalletDocumentManager

/**
 * Holds the WalletHandle and WalletDocumentManager of a user's session together
 * with the options they were created with (see [WalletSessionManager]).
 */
data class WalletSdkSession(
    val userId: Int?,
    val walletHandle: WalletHandle,
    val documentManager: WalletDocumentManager,
    val walletSdkOptions: WalletSdkOptions,
)
