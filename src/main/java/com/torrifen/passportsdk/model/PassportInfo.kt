/*
 * Extension properties turn a PassportInfo's nullable personDetails into display strings, and
 * parseMrzDate turns six-digit MRZ dates into a LocalDate for the ISO birth date.
 */
package com.torrifen.passportsdk.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Null when details, the field or its date are missing or invalid; "850312" gives "1985-03-12".
 */
val PassportInfo.passportBirthDate: String?
    get() = personDetails?.birthDate
        ?.let { parseMrzDate(it)?.format(ISO_DATE) }

/**
 * Blank parts are dropped so no stray space appears: given name "Ana" and surname "" give "Ana".
 */
val PassportInfo.passportFullName: String
    get() = listOf(
        passportGivenName,
        passportSurname
    ).filter { it.isNotBlank() }.joinToString(" ")


val PassportInfo.passportGivenName: String
    get() = personDetails?.name.orEmpty()

val PassportInfo.passportSurname: String
    get() = personDetails?.surname.orEmpty()

/**
 * Only digits are kept, so "12-34 5" becomes "12345"; missing details give an empty string.
 */
val PassportInfo.personalNumber: String
    get() = (personDetails?.personalNumber ?: "")
        .trim()
        .filter { it.isDigit() }
// BirthDate in passport is YYMMDD; interpret:
// 00..49 => 2000..2049, 50..99 => 1950..1999
fun parseMrzDate(yymmdd: String): LocalDate? {
    if (!yymmdd.matches(Regex("\\d{6}"))) return null
    val yy = yymmdd.substring(0,2).toInt()
    val mm = yymmdd.substring(2,4).toInt()
    val dd = yymmdd.substring(4,6).toInt()
    val century = if (yy <= 49) 2000 else 1900
    val year = century + yy
    // Impossible dates such as "990231" make LocalDate.of throw, and the catch turns that into
    // null.
    return try { LocalDate.of(year, mm, dd) } catch (_: Throwable) { null }
}

private val ISO_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
