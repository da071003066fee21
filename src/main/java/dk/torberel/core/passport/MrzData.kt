package dk.torberel.core.passport

/**
 * normalizeMrz returns data in this shape; the raw constructor does not check it.
 */
data class MrzData(
    val passportNumber: String, // Required: 9 characters. Fill with '<' up to 9 characters length.
    val dateOfBirth: String,    // Required: yyMMdd
    val dateOfExpiry: String,   // Required: yyMMdd
)
