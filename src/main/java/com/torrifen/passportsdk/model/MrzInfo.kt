package com.torrifen.passportsdk.model

/**
 * The three MRZ fields that open a passport chip (BAC/PACE key): document number and the
 * YYMMDD dates of birth and expiry.
 */
data class MrzInfo(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String
) {
    companion object {
        /** Checks the fields' shape; throws IllegalArgumentException when one is malformed. */
        fun createFrom(documentNumber: String, dateOfBirth: String, dateOfExpiry: String): MrzInfo {
            val number = documentNumber.trimEnd('<')
            require(number.isNotEmpty() && number.length <= 9 && number.all { it in 'A'..'Z' || it in '0'..'9' || it == '<' }) { "Invalid document number" }
            require(dateOfBirth.matches(Regex("\\d{6}"))) { "Invalid date of birth" }
            require(dateOfExpiry.matches(Regex("\\d{6}"))) { "Invalid date of expiry" }
            return MrzInfo(number, dateOfBirth, dateOfExpiry)
        }
    }
}
