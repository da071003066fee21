package com.torrifen.passportsdk.nfc

import android.content.Context
import android.nfc.Tag
import com.torrifen.passportsdk.model.MrzInfo
import kotlinx.coroutines.flow.Flow

/**
 * NFC reader interface for reading passport data from NFC tags.
 */
interface NfcReader {
    /**
     * Reads passport data from NFC tag with progress updates.
     *
     * @param tag The NFC tag to read
     * @param mrz MRZ information of the passport
     * @param config Optional reading configuration
     * @return Flow of NFC reading events
     */
    fun readWithProgress(
        tag: Tag,
        mrz: MrzInfo,
        config: NfcReaderConfig = NfcReaderConfig()
    ): Flow<NfcReadEvent>

    /**
     * JvmStatic lets Java callers write NfcReader.create(context) without going through Companion.
     */
    companion object {
        /**
         * Creates a default NFC reader instance.
         */
        @JvmStatic
        fun create(context: Context): NfcReader {
            // Keeps only the application context, so a reader that outlives the calling Activity
            // does not keep that Activity alive.
            return NfcReaderImpl(context.applicationContext)
        }
    }
}
