package dk.torberel.feature.wallet.issuance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import strings.ResourceIds
import theme.error

/**
 * Composable lambdas used by [NfcScanningBottomSheet].
 */
internal object ComposableSingletons {

    /** Icon content of the NFC scanning bottom sheet. */
    val scanningSheetContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = issuanceText(ResourceIds.closeContentDescription),
            tint = error
        )
    }
}
