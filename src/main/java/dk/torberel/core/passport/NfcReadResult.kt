package dk.torberel.core.passport

/** Progress and result of reading data from the NFC chip. */
sealed interface NfcReadResult {
    /**
     * No range is enforced on percent, and stage is free text.
     */
    data class Progress(val percent: Int, val stage: String) : NfcReadResult
    data class Success(val data: PassportNfcData) : NfcReadResult
    data class Error(val throwable: Throwable) : NfcReadResult
}
