/*
 * Checks a passport's person details against a birth date, full name and identity string taken
 * from another document, and folds the results into one PassportVerificationState. The birth date
 * and the name are required, while the CPR check runs only when both sides supply a number.
 */
package com.torrifen.passportsdk.utils.identity

import com.torrifen.passportsdk.model.PassportInfo
import java.io.IOException

@Throws(IOException::class)
fun verifyPassportAgainstDocument(
    passport: PassportInfo,
    birthDate: String?,
    fullName: String?,
    identity: String?,
): PassportVerificationState {
    val name = passport.personDetails?.name.orEmpty()
    val surname = passport.personDetails?.surname.orEmpty()
    val dateOfBirth = passport.personDetails?.birthDate
    // Keeps only digits, so "123456-7890" becomes "1234567890" before comparison.
    val personalNumber = passport.personDetails?.personalNumber?.trim()?.filter { it.isDigit() }.orEmpty()

    if (birthDate.isNullOrBlank() || fullName.isNullOrBlank() || dateOfBirth.isNullOrBlank()) {
        return PassportVerificationState.MissingData
    }

    val isBirthdateMatching = birthdatesMatch(dateOfBirth, birthDate)
    val isfullNameMatching = namesMatch(name, surname, fullName).isMatch
    val extractedCpr = extractCpr(identity)

    // Counts as matching when either side has no CPR, so a missing number never yields
    // CprMismatch.
    val isSubjectMatching = if (personalNumber.isBlank() || extractedCpr == null)
        true
    else
        cprEquals(personalNumber, extractedCpr)

    // The branch order sets priority: a CPR mismatch is reported before date or name mismatches,
    // even when all three fail.
    return when {
        !isSubjectMatching -> PassportVerificationState.CprMismatch
        !isBirthdateMatching -> PassportVerificationState.DobMismatch
        !isfullNameMatching -> PassportVerificationState.NameMismatch
        else -> PassportVerificationState.Success
    }
}
