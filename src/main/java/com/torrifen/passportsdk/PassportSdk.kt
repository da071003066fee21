package com.torrifen.passportsdk

import android.content.Context
import android.nfc.Tag
import com.torrifen.passportsdk.model.MrzInfo
import com.torrifen.passportsdk.mrz.MrzScanner
import com.torrifen.passportsdk.nfc.NfcReadEvent
import com.torrifen.passportsdk.nfc.NfcReader
import com.torrifen.passportsdk.nfc.NfcReaderConfig
import kotlinx.coroutines.flow.Flow

/**
 * Main SDK entry point. Create an instance via [create], then use [mrz] for MRZ scanning
 * and [nfc] for NFC passport data extraction.
 */
class PassportSdk private constructor(
    appContext: Context,
    /** MRZ scanner instance. */
    val mrz: MrzScanner,
    /** NFC reader instance for chip-based passport data extraction. */
    val nfc: NfcReader
) {

    /**
     * Reads passport data from an NFC chip by delegating to [NfcReader.readWithProgress].
     *
     * @param tag The discovered NFC [Tag].
     * @param mrz Previously scanned or entered [MrzInfo].
     * @param config Options for what data to read; defaults to [NfcReaderConfig] with its default values.
     * @return A [Flow] of [NfcReadEvent].
     */
    fun readPassportNfc(
        tag: Tag,
        mrz: MrzInfo,
        config: NfcReaderConfig = NfcReaderConfig()
    ): Flow<NfcReadEvent> = nfc.readWithProgress(tag, mrz, config)

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    companion object {

        /**
         * Creates a new [PassportSdk] instance bound to the application context.
         *
         * @param context Any [Context]; [Context.getApplicationContext] is used internally.
         * @return A ready-to-use SDK instance with [mrz] and [nfc] sub-clients wired up.
         */
        fun create(context: Context): PassportSdk {
            // Passing the application context instead of the caller's keeps a passed Activity or
            // Service from being held by the SDK and its sub-clients after it is destroyed.
            val appContext = context.applicationContext
            // Each call builds a new PassportSdk; nothing here caches it. Both sub-clients receive
            // the same application context.
            return PassportSdk(
                appContext = appContext,
                mrz = MrzScanner.create(appContext),
                nfc = NfcReader.create(appContext)
            )
        }
    }
}
