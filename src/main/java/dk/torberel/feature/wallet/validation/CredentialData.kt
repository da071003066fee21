/*
 * Holds the claims to display with a purpose title, plus an EMPTY placeholder.
 */
package dk.torberel.feature.wallet.validation

data class CredentialData(
    val claims: MutableList<ClaimDisplay>,
    val purposeTitle: String
) {
    companion object {
        /**
         * Keeps the three claim keys but leaves every value blank.
         */
        val EMPTY = CredentialData(
            claims = mutableListOf(
                ClaimDisplay("name", ""),
                ClaimDisplay("date_of_birth", ""),
                ClaimDisplay("age_over_18", "")
            ),
            purposeTitle = ""
        )
    }
}
