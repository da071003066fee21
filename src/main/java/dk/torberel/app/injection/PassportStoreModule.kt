/*
 * Creates the passport scanner UI as a new DewaPassportUiClient per call.
 */
package dk.torberel.app.injection

import dk.torberel.core.passport.DewaPassportUiClient
import dk.torberel.core.passport.PassportScannerUi

object PassportStoreModule {

    fun createPassportStore(): PassportScannerUi {
        return DewaPassportUiClient()
    }

}
