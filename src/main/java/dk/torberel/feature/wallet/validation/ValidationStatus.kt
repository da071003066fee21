/*
 * Status values: idle, success, cancelled, or an error carrying a code string.
 */
package dk.torberel.feature.wallet.validation

sealed class ValidationStatus {
    object Idle : ValidationStatus()

    data class Error(val code: String) : ValidationStatus()

    object Success : ValidationStatus()
    object Cancelled: ValidationStatus()
}
