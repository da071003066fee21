package app.fetcher

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.network.ngdp.models.Artifact

/** Fetches a file of an NGDP message's artifact into the cache and gives the cached file's name. */
interface ArtifactFetcher
{
    suspend fun fetchArtifactFile(message: Message.NgdpMessage, artifact: Artifact): String?
    suspend fun fetchArtifactFileById(message: Message.NgdpMessage, artifact: NgdpArtifact, fileId: String?): String?
}
