/*
 * Maps a nullable list of network actions to domain actions through NgdpActionMapper, and turns
 * null input into an empty list.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.message.ngdp.NgdpAction
import dk.torberel.app.network.ngdp.models.Action

object NgdpActionListMapper {
    fun fromDto(data: List<Action>?) : List<NgdpAction> {
        return data?.map { NgdpActionMapper.fromDto(it) } ?: listOf()
    }
}
