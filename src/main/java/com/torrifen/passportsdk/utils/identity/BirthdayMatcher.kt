package com.torrifen.passportsdk.utils.identity

import java.time.LocalDate
import java.time.MonthDay
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Locale

/**
 * Returns true only if NFC birth date's [LocalDate] equals that from VC using fixed interpretation
 *
 * - NFC birthDate is YYMMDD
 *   - YY from NFC only needs to match last two digits of VC year
 *   - MMDD must match VC month/day exactly
 * - VC birthDate is parsed using multiple accepted formats, but interpreted with the same rules
 */
fun birthdatesMatch(nfcDate: String, vcDate: String): Boolean {
    val parsedVcDate = VC_FORMATS.firstNotNullOfOrNull { fmt ->
        runCatching { LocalDate.parse(vcDate.trim(), fmt) }.getOrNull()
    } ?: return false

    val nfc = nfcDate.trim()
    if (!nfc.matches(Regex("""\d{6}"""))) return false

    // YY must match last two digits of VC year
    if (nfc.substring(0, 2).toInt() != parsedVcDate.year % 100) return false

    // Build a *full date in VC year* from the NFC MMDD, then compare to the VC date exactly.
    val nfcMonthDay = runCatching { MonthDay.parse(nfc.substring(2), MMDD_STRICT) }.getOrNull() ?: return false
    val nfcFullDateInVcYear = runCatching { nfcMonthDay.atYear(parsedVcDate.year) }.getOrNull() ?: return false

    return nfcFullDateInVcYear == parsedVcDate
}

private val VC_FORMATS: List<DateTimeFormatter> = listOf(
    DateTimeFormatter.ofPattern("uuuu-MM-dd", Locale.ROOT),
    DateTimeFormatter.ofPattern("dd.MM.uuuu", Locale.ROOT),
    DateTimeFormatter.ofPattern("dd/MM/uuuu", Locale.ROOT),
    DateTimeFormatter.ofPattern("dd-MM-uuuu", Locale.ROOT),
).map { it.withResolverStyle(ResolverStyle.STRICT) }

private val MMDD_STRICT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMdd", Locale.ROOT).withResolverStyle(ResolverStyle.STRICT)
