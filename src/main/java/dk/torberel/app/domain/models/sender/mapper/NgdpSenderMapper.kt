/*
 * Converts the sender service's SenderOrganisation DTO into the app's Sender.NgdpSender, with no
 * validation and no further requests.
 */
package dk.torberel.app.domain.models.sender.mapper

import dk.torberel.app.domain.models.sender.NgdpContact
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.network.ngdp.models.SenderOrganisation

/** Maps the sender service's organisation to the app's NGDP sender, field by field. */
object NgdpSenderMapper {
    /**
     * A null organisation id becomes an empty string, while the other fields keep their nulls. A
     * missing legal contact stays null; otherwise its version, id, name, email and phone number
     * are copied into an NgdpContact.
     */
    fun fromDto(organisation: SenderOrganisation): Sender.NgdpSender = Sender.NgdpSender(
        version = organisation.version,
        legalNotificationAllowed = organisation.legalNotificationAllowed,
        mandatoryPostAllowed = organisation.mandatoryPostAllowed,
        logoAvailable = organisation.logoAvailable,
        id = organisation.id.orEmpty(),
        transactionId = organisation.transactionId,
        authorityId = organisation.authorityId,
        name = organisation.name,
        cvrNumber = organisation.cvrNumber,
        type = organisation.type,
        authorityType = organisation.authorityType,
        legalContact = organisation.legalContact?.let { NgdpContact(it.version, it.id, it.name, it.email, it.phoneNumber) },
        logoMediaType = organisation.logoMediaType
    )
}
