/*
 * Maps each NFC or passport-reading failure to a title and a message string resource, which the UI
 * resolves for display. Every case is a singleton data object, so callers can match over them
 * exhaustively with when.
 */
package com.torrifen.passportsdk.ui

import androidx.annotation.StringRes
import dk.torberel.app.R

/**
 * Error model for the UI, holding localized title and message resources.
 */
sealed class NfcUiError(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    data object NfcNotSupported : NfcUiError(
        R.string.error_title_nfc_notSupported,
        R.string.error_msg_nfc_notSupported
    )

    /**
     * NfcNoHardware and NfcDisabled share the generic NFC title and differ only in their message.
     */
    data object NfcNoHardware : NfcUiError(
        R.string.error_title_nfc,
        R.string.error_nfc_no_hardware
    )

    data object NfcDisabled : NfcUiError(
        R.string.error_title_nfc,
        R.string.error_nfc_disabled
    )

    data object AuthFailed : NfcUiError(
        R.string.error_title_passport,
        R.string.error_passport_auth_failed
    )

    data object Unsupported : NfcUiError(
        R.string.error_title_passport,
        R.string.error_passport_unsupported
    )

    data object ReadFailed : NfcUiError(
        R.string.error_title_passport,
        R.string.error_passport_read_failed
    )

    data object Timeout : NfcUiError(
        R.string.error_title_passport,
        R.string.error_passport_timeout
    )

    data object TagLost : NfcUiError(
        R.string.error_title_passport,
        R.string.error_passport_tag_lost
    )

    /**
     * Reuses the read-failed message, so Unknown shows the same text as ReadFailed.
     */
    data object Unknown : NfcUiError(
        R.string.error_title_passport,
        R.string.error_passport_read_failed
    )
}
