/*
 * Builds a domain Message.NgdpMessage from the network Message, copying most fields and mapping
 * each artifact through NgdpArtifactMapper, which maps its files and actions in turn. A null id,
 * folderId, mailboxId, senderId, senderUserId, senderName or artifacts list makes the !! throw.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.message.Message

object NgdpMessageMapper {
    fun fromDto(message: dk.torberel.app.network.ngdp.models.Message): Message.NgdpMessage {
        // title falls back to an empty string, senderLogoId is always set empty, and version is
        // converted with toInt().
        return Message.NgdpMessage(
            id = message.id!!,
            version = message.version.toInt(),
            messageType = message.messageType,
            legallyNotified = message.legallyNotified,
            legallyNotifiedDateTime = message.legallyNotifiedDateTime,
            read = message.read,
            fId = message.folderId!!,
            trashed = message.trashed,
            mailboxId = message.mailboxId!!,
            deliveryDate = message.deliveryDate,
            title = message.title ?: "",
            senderId = message.senderId!!,
            senderUserId = message.senderUserId!!,
            senderName = message.senderName!!,
            senderLogoId = "",
            note = message.note,
            artifacts = message.artifacts!!.map { artifact ->
                NgdpArtifactMapper.fromDto(artifact)
            },
            reply = message.reply,
            replyByDate = message.replyByDate,
            flag = message.flag,
            senderOrganisationId = message.senderOrganisationId
        )
    }
}
