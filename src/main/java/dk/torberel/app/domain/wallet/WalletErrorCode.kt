package dk.torberel.app.domain.wallet

import androidx.annotation.StringRes
import resources.ResourceIds

/**
 * Error codes for the wallet issuance flow.
 * Each code has a short identifier and a message resource.
 */
enum class WalletErrorCode(val code: String, @StringRes val messageResId: Int) {
    /** Validation failed */
    VALIDATION_FAILED("WLT-00", ResourceIds.wallet_error_verification_failed),
    /** Unknown / unexpected NFC chip passport reading error */
    NFC_UNKNOWN("WLT-01", ResourceIds.wallet_error_nfc_unknown),
    /** BAC authentication failed */
    BAC_AUTH_FAILED("WLT-02", ResourceIds.wallet_error_verification_failed),
    /** PACE handshake failed */
    PACE_AUTH_FAILED("WLT-03", ResourceIds.wallet_error_verification_failed),
    /** Chip data is invalid */
    CHIP_INVALID("WLT-04", ResourceIds.wallet_error_verification_failed),
    /** Name on passport does not match */
    NAME_MISMATCH("WLT-05", ResourceIds.wallet_error_data_mismatch),
    /** Date of birth on passport does not match */
    DOB_MISMATCH("WLT-06", ResourceIds.wallet_error_data_mismatch),
    /** CPR on passport does not match */
    CPR_MISMATCH("WLT-07", ResourceIds.wallet_error_data_mismatch),
    /** MRZ is invalid **/
    MRZ_INVALID("WLT-08", ResourceIds.wallet_error_verification_failed),
    /** MRZ scan failed **/
    MRZ_SCAN_FAILED("WLT-09", ResourceIds.wallet_error_verification_failed),
    /** The passport has expired **/
    PASSPORT_EXPIRED("WLT-10",ResourceIds.wallet_error_passport_expired ),
    /** The passport image is missing */
    PASSPORT_IMAGE_MISSING("WLT-11",ResourceIds.wallet_error_passport_image_missing ),
    /** NFC connection failure */
    NFC_CONNECTION("WLT-12",ResourceIds.wallet_error_nfc_connection )
}
