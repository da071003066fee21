/*
 * Provides the passport scanner UI by rendering PassportMrzScanner and passing the scanning flag,
 * callbacks and modifier straight through.
 */
package dk.torberel.core.passport

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Default implementation delegating to [PassportMrzScanner].
 */
class DewaPassportUiClient : PassportScannerUi {

    @Composable
    override fun Content(
        isScanning: Boolean,
        onMrzScanned: (MrzData) -> Unit,
        onScanError: (Throwable) -> Unit,
        modifier: Modifier,
    ) {
        // isScanning becomes the scanner's isActive flag, and onScanError becomes its onError.
        PassportMrzScanner(
            isActive = isScanning,
            onMrzScanned = onMrzScanned,
            onError = onScanError,
            modifier = modifier,
        )
    }
}
