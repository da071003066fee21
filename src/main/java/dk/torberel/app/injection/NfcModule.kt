/*
 * Supplies a PassportValidity check that NFC passport reading is possible: it is valid only when
 * the device declares the NFC feature and its default adapter exists and is enabled.
 */
package dk.torberel.app.injection

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import dk.torberel.core.passport.PassportValidity

object NfcModule {

    fun provideNfcChecker(context: Context): PassportValidity {
        return NfcAvailabilityChecker(context)
    }

    private class NfcAvailabilityChecker(private val context: Context) : PassportValidity {
        override fun isValid(): Boolean {
            return try {
                val hasNfc = context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_NFC
                )
                val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
                // A null adapter counts as disabled.
                val nfcEnabled = nfcAdapter?.isEnabled == true

                hasNfc && nfcEnabled
            } catch (e: Exception) {
                // Any exception while querying reports NFC as unavailable rather than propagating.
                false
            }
        }
    }
}
