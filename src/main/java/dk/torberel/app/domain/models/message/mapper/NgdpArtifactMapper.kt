/*
 * Turns a network Artifact into a domain NgdpArtifact, copying scalar fields and handing files and
 * actions to the list mappers, which map null lists to empty ones.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.network.ngdp.models.Artifact

object NgdpArtifactMapper {
    fun fromDto(artifact: Artifact): NgdpArtifact{
        // A null artifact id makes the !! throw.
        return NgdpArtifact(
            id = artifact.id!!,
            version = artifact.version,
            title = artifact.title,
            type = artifact.type,
            messageId = artifact.messageId,
            ownerUserId = artifact.ownerUserId,
            dateCreated = artifact.dateCreated,
            files = NgdpFileListMapper.fromDto(artifact.files),
            actions = NgdpActionListMapper.fromDto(artifact.actions)
        )
    }
}
