/*
 * Carries one mutable, non-null register flag for a registration consent choice.
 */
package dk.torberel.app.domain.models.consent

data class RegistrationConsent(
    var register: Boolean
){}
