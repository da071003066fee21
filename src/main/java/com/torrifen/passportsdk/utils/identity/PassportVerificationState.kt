/*
 * Sealed set of six singleton outcomes, so a when over this type can cover every case without an
 * else branch.
 */
package com.torrifen.passportsdk.utils.identity

sealed interface PassportVerificationState {
    data object MissingData : PassportVerificationState
    data object DobMismatch : PassportVerificationState
    data object CprMismatch : PassportVerificationState
    data object ProtectedName : PassportVerificationState
    data object NameMismatch : PassportVerificationState
    data object Success : PassportVerificationState
}
