package dk.torberel.feature.wallet.credential

import dk.torberel.core.passport.PassportScannerUi

/** What the passport scan screen looks up in the app's component: the camera's MRZ scanner UI. */
interface PassportScanEntryPoint {
    fun passportUiClient(): PassportScannerUi
}
