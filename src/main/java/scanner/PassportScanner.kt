package scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dk.torberel.app.injection.PassportStoreModule
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.PassportScannerUi

/** The camera's MRZ scanner as the issuance flow's passport step shows it: the app's scanner UI. */
class PassportScanner(private val ui: PassportScannerUi) {
    @Composable
    fun ScannerView(isScanning: Boolean, onMrzScanned: (MrzData) -> Unit, onScanError: (Throwable) -> Unit, modifier: Modifier) =
        ui.Content(isScanning, onMrzScanned, onScanError, modifier)
}

@Composable
fun rememberPassportScanner(): PassportScanner = remember { PassportScanner(PassportStoreModule.createPassportStore()) }
