package dk.torberel.core.passport

import java.time.YearMonth

/**
 * Normalize and validate [MrzData], returning a clean copy or null if fields are invalid.
 *
 * Accepted date formats:
 *   - yyMMdd     (6 digits,  e.g. "850315")
 *   - yyyyMMdd   (8 digits,  e.g. "19850315")
 *   - ddMMyyyy   (8 digits,  e.g. "15031985")
 *   - YYYY-MM-DD (10 chars, dashes stripped automatically)
 */
fun normalizeMrz(mrz: MrzData): MrzData? = with(mrz) {
    // Fields are checked in order; the first invalid one makes the whole result null.
    val number = normalizeDocumentNumber(passportNumber) ?: return null
    val dob    = normalizeDate(dateOfBirth) ?: return null
    val exp    = normalizeDate(dateOfExpiry) ?: return null
    return MrzData(number, dob, exp)
}

/**
 * Format [MrzData] into a single uppercase string (passport+dob+exp).
 */
fun formatMrz(mrz: MrzData): String = with(mrz) {
    // Invalid data gives this placeholder instead of throwing.
    val normalized = normalizeMrz(this) ?: return "[INVALID MRZ]"
    return normalized.passportNumber + normalized.dateOfBirth + normalized.dateOfExpiry
}

/**
 * Validate [MrzData] and return a user-facing error message, or null when valid.
 */
fun validateMrz(mrz: MrzData): String? = with(mrz) {
    // Same order as normalizeMrz, so the message names the first invalid field.
    if (normalizeDocumentNumber(passportNumber) == null)
        return "Invalid passport number. Expected up to 9 A-Z/0-9 characters."
    if (normalizeDate(dateOfBirth) == null)
        return "Invalid date of birth. Use YYMMDD (e.g. 850315) or YYYY-MM-DD."
    if (normalizeDate(dateOfExpiry) == null)
        return "Invalid expiry date. Use YYMMDD (e.g. 300101) or YYYY-MM-DD."
    return null
}

// ── Internal helpers ──────────────────────────────────────────────────────────

/**
 * Normalize [dateStr] to "yyMMdd" (6 chars) or return null if unparseable.
 * Handles: yyMMdd, yyyyMMdd, ddMMyyyy and YYYY-MM-DD (non-digits stripped first).
 */
private fun normalizeDate(dateStr: String): String? {
    // Non-digits are dropped, so "1985-03-15" becomes "19850315".
    val digits = dateStr.trim().filter { it.isDigit() }
    return when (digits.length) {
        6  -> parseSixDigitDate(digits)
        8  -> parseEightDigitDate(digits)
        else -> null
    }
}

/** Parse "yyMMdd" and return it unchanged when all parts are in valid ranges. */
private fun parseSixDigitDate(yymmdd: String): String? {
    val yy = yymmdd.substring(0, 2)
    val mm = yymmdd.substring(2, 4).toIntOrNull() ?: return null
    val dd = yymmdd.substring(4, 6).toIntOrNull() ?: return null
    if (mm !in 1..12 || dd !in 1..31) return null
    // A two-digit year may be a leap year, so 29 February is always accepted; 2004 supplies
    // leap-year month lengths.
    if (dd > YearMonth.of(2004, mm).lengthOfMonth()) return null   // max days for month in leap year
    return yy + yymmdd.substring(2, 4) + yymmdd.substring(4, 6)
}

/**
 * Parse "yyyyMMdd" or "ddMMyyyy" and return it normalized as "yyMMdd".
 * Format is detected by checking which 4-digit part falls in [1900, 2099].
 */
private fun parseEightDigitDate(value: String): String? {
    val first4 = value.substring(0, 4).toIntOrNull()
    val last4  = value.substring(4, 8).toIntOrNull()
    val (year, month, day) = when {
        // yyyyMMdd is tried first. "19991950" reads as year 1999 with month 19 and is rejected
        // without trying ddMMyyyy.
        first4 != null && first4 in 1900..2099 ->
            Triple(first4, value.substring(4, 6), value.substring(6, 8))
        last4 != null && last4 in 1900..2099 ->   // ddMMyyyy
            Triple(last4, value.substring(2, 4), value.substring(0, 2))
        else -> return null
    }
    val mm = month.toIntOrNull() ?: return null
    val dd = day.toIntOrNull() ?: return null
    if (mm !in 1..12) return null
    val maxDay = YearMonth.of(year, mm).lengthOfMonth()
    if (dd !in 1..maxDay) return null
    // "15031985" gives "85" + "03" + "15" = "850315"; year 2005 pads to "05".
    return (year % 100).toString().padStart(2, '0') + month + day
}

/**
 * Normalize [docNumber] to a clean 9-char uppercase string with '<' filler.
 * Spaces and '<' characters from MRZ strings are stripped, then only A-Z and 0-9 are kept.
 * Returns null when nothing remains or the result exceeds 9 chars.
 */
private fun normalizeDocumentNumber(docNumber: String): String? {
    // " ab 12<" becomes "AB12", then is padded to "AB12<<<<<".
    val clean = docNumber.trim().replace(" ", "").uppercase().replace("<", "")
    val filtered = clean.filter { it in 'A'..'Z' || it in '0'..'9' }
    if (filtered.isEmpty()) return null
    // Longer numbers are rejected, not truncated.
    if (filtered.length > 9) return null
    return filtered.padEnd(9, '<')
}
