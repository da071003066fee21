/*
 * Downloads message artifacts and attachments over HTTP into the app cache directory and returns
 * the cached file's name, or null. Artifact requests collect mailbox, message, artifact and file
 * ids plus a MIME type, and downloadToCache turns them into an artifact service URL. Attachments
 * skip that step. Both paths end in download, which streams the response body into a cache file
 * named by the attachment manager. A missing id, name or type, or an unsuccessful response, yields
 * null.
 */
package app.artifact

import android.content.Context
import config.AppConfig
import app.fetcher.ArtifactFetcher
import logging.Logger
import dk.torberel.app.domain.managers.AttachmentManager
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.network.ngdp.models.Artifact
import download.DownloadManager
import java.io.File
import java.io.FileNotFoundException
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class ArtifactFileDownloader(
    private val context: Context,
    private val appConfig: AppConfig,
    private val client: OkHttpClient,
    private val cacheManager : AttachmentManager
) : ArtifactFetcher, DownloadManager
{
    // Delegates to fetchArtifactFileById, so a null fileId falls back to the artifact's own file
    // id.
    override suspend fun downloadNgdpArtifact(message: Message.NgdpMessage, artifact: NgdpArtifact, fileId: String?) =
        fetchArtifactFileById(message, artifact, fileId)

    // An attachment of the mailbox's own mail is fetched from its content address, relative to the base URL.
    override suspend fun downloadTorberelAttachment(message: Message.TorberelMessage, attachment: Content, userId: String?): String?
    {
        val url = attachment.contentUrlMock ?: return null
        // A content address "/files/7" becomes baseUrl + "files/7", so the base URL must supply
        // the separating slash.
        return download(appConfig.baseUrl + url.removePrefix("/"), attachment.title)
    }


    @Throws(FileNotFoundException::class)
    override suspend fun fetchArtifactFile(message: Message.NgdpMessage, artifact: Artifact): String?
    {
        val mailboxId = message.mailboxId
        val messageId = message.messageId
        val artifactId = artifact.id ?: return null
        // Only the artifact's first file is used, and an artifact with no files gives null.
        val fileId = artifact.files?.firstOrNull()?.id ?: return null
        val encodingFormat = artifact.files?.firstOrNull()?.encodingFormat ?: return null

        return downloadToCache(
            mailboxId,
            messageId,
            artifactId,
            fileId,
            encodingFormat,
            artifact.getFileName?:return null
        )
    }

    @Throws(FileNotFoundException::class)
    override suspend fun fetchArtifactFileById(message: Message.NgdpMessage, artifact: NgdpArtifact, fileId: String?): String?
    {
        val mailboxId = message.mailboxId
        val messageId = message.messageId
        val artifactId = artifact.id
        // An explicit fileId takes precedence over the artifact's default file id.
        val file = fileId?:artifact.getFileId?:return null
        return downloadToCache(mailboxId, messageId, artifactId, file, artifact.getMimeType?:return null, artifact.getFileName?:return null)
    }

    @Throws(FileNotFoundException::class)
    private fun downloadToCache(mailboxId: String, messageId: String, artifactId: String, fileId: String, format: String, filename: String): String?
    {
        // The slash is percent-encoded, so "application/pdf" is sent as "application%2Fpdf".
        val url = appConfig.baseUrl + "artifactservice/v2/mailboxes/${mailboxId}/messages/${messageId}/artifacts/${artifactId}/files/${fileId}/content?mimeType=${format.replace("/", "%2F")}"

        return download(url, filename)
    }

    private fun download(url: String, filename: String): String?
    {
        val request = Request.Builder().url(url).get().build()
        // execute blocks the calling thread, and use closes the response on every exit, including
        // the early null returns.
        return client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) return null
        val body = response.body ?: return null
        // Slashes become dashes, so "a/b.pdf" is stored as "a-b.pdf" directly inside the cache
        // directory.
        val cacheFileName = cacheManager.resolveFileName(filename.replace("/", "-"))
        val cacheFile = File(context.cacheDir, cacheFileName)
        val sink = cacheFile.sink().buffer()
        try {
        body.contentType()?.type
        val totalread = sink.writeAll(body.source())
        Logger.log("wrote $cacheFileName, total size : $totalread")
        } finally {
        // Closing in finally flushes the buffer and releases the file even if the write throws.
        sink.close()
        }
        // Callers get a name relative to context.cacheDir, not a full path.
        cacheFileName
        }
    }
}
