package download

import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact

/** Downloads a message's attachment into the cache and gives the cached file's name, or null. */
interface DownloadManager
{
    suspend fun downloadTorberelAttachment(message: Message.TorberelMessage, attachment: Content, userId: String?): String?
    suspend fun downloadNgdpArtifact(message: Message.NgdpMessage, artifact: NgdpArtifact, fileId: String?): String?
}
