/*
 * Carries one non-null consented flag as the body of a request that sets consent.
 */
package dk.torberel.app.domain.models.consent

data class SetConsentRequest(
    val consented: Boolean
)
