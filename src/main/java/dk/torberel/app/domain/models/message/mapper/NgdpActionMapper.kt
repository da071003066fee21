/*
 * Copies each field of a network Action into a domain NgdpAction of the same name, without
 * converting or defaulting any value; NgdpActionListMapper calls it once for each list element.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.message.ngdp.NgdpAction
import dk.torberel.app.network.ngdp.models.Action

object NgdpActionMapper {
    fun fromDto(data: Action) : NgdpAction{
        // Named arguments keep this mapping independent of the constructor's parameter order, and
        // nullable fields pass through as null unchanged.
        return NgdpAction(
            version = data.version,
            id = data.id,
            actionStartTime = data.actionStartTime,
            actionEndTime =  data.actionEndTime,
            reservationStartTime = data.reservationStartTime,
            reservationEndTime = data.reservationEndTime,
            label = data.label,
            actionCode = data.actionCode,
            entryPointUrl = data.entryPointUrl,
            description = data.description,
            reservationUUID= data.reservationUUID,
            reservationAbstract = data.reservationAbstract,
            location = data.location,
            organizerMail = data.organizerMail,
            organizerName = data.organizerName,

        )
    }
}
