/*
 * Models the three kinds of event a passport read can emit: a progress step, the passport data, or
 * a thrown error.
 */
package com.torrifen.passportsdk.nfc

import com.torrifen.passportsdk.model.PassportInfo

sealed class NfcReadEvent {
    data class Progress(val percent: Int, val stage: String) : NfcReadEvent()
    data class Success(val data: PassportInfo) : NfcReadEvent()
    data class Error(val throwable: Throwable) : NfcReadEvent()
}
