/*
 * Holds one mutable consent flag for an address; it may be null.
 */
package dk.torberel.app.domain.models.consent

data class AddressConsent(
    var consent: Boolean?
){}
