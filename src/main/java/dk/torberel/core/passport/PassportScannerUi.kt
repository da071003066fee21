/*
 * Declares a composable contract for a passport scanner that reports MRZ data or errors through
 * callbacks.
 */
package dk.torberel.core.passport

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface PassportScannerUi {
    @Composable
    fun Content(
        isScanning: Boolean,
        onMrzScanned: (MrzData) -> Unit,
        onScanError: (Throwable) -> Unit,
        modifier: Modifier
    )
}
