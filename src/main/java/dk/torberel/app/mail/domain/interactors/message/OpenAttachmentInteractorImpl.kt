/*
 * Opens an attachment by making its file available locally and passing it to the registered
 * Output. execute picks a path by message type. A TorberelMessage first looks in the attachment
 * cache and downloads only on a miss. An NgdpMessage is always downloaded and then saved through
 * cacheManager. Both paths get a filename from cacheManager.deleteFile and settle a MIME type
 * before calling the matching ready callback. setInput and setOutput must come before execute, and
 * every failure ends in the same generic attachment-open error.
 */
package dk.torberel.app.mail.domain.interactors.message

import logging.Logger
import exceptions.NoArgsException
import dk.torberel.app.domain.managers.AttachmentManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.TorberelContentType
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import download.DownloadManager
import delegates.PropertyDelegates
import java.io.FileNotFoundException

class OpenAttachmentInteractorImpl(executor: Executor, private val downloadManager: DownloadManager, private val cacheManager: AttachmentManager) : BaseInteractor(executor), OpenAttachmentInteractor
{

    companion object
    {
        // Extension-to-MIME table, used only by updateMimeType. jpg and jpeg both map to
        // image/jpeg, and html and htm both map to text/html. The scan stops at the first matching
        // entry.
        private val supportedContentTypes = listOf(
                TorberelContentType("pdf", "application/pdf"),
                TorberelContentType("png", "image/png"),
                TorberelContentType("jpg", "image/jpeg"),
                TorberelContentType("jpeg", "image/jpeg"),
                TorberelContentType("gif", "image/gif"),
                TorberelContentType("bmp", "image/bmp"),
                TorberelContentType("html", "text/html"),
                TorberelContentType("htm", "text/html"),
                TorberelContentType("txt", "text/plain")
        )
    }

    // Renames the setter's JVM name so it does not clash with the JVM signature of the overriding
    // setOutput method.
    @set:JvmName("output")
    private var output by PropertyDelegates.create<OpenAttachmentInteractor.Output>()
    // Public to read but set only through setInput. downloadTorberelContent also reads userId from
    // it, so it must be set before execute.
    var input: OpenAttachmentInteractor.Input? = null
        private set

    override fun setInput(input: OpenAttachmentInteractor.Input)
    {
        this.input = input
    }

    override fun setOutput(output: OpenAttachmentInteractor.Output)
    {
        this.output = output
    }

    @Throws(FileNotFoundException::class)
    private suspend fun downloadNgdpContent(fileId: String?, artifact: NgdpArtifact, message: Message.NgdpMessage)
    {
        // download the content
        Logger.debug("Attachment content ${artifact.id} not in users, downloading")
        // Unlike the Torberel path, nothing is looked up in the cache first, so each call
        // downloads again.
        val downloadedTo = downloadManager.downloadNgdpArtifact(message, artifact, fileId)

        if (downloadedTo == null)
        {
            throw NoArgsException("Could not download content ${artifact.id}")
        }
        else
        {
            Logger.debug("Downloaded content to $downloadedTo")
        }


        cacheManager.saveAttachment(downloadedTo, artifact.id)

        output?.onNgdpAttachmentReady(artifact, cacheManager.deleteFile(downloadedTo) ?: throw FileNotFoundException(downloadedTo), artifact.getMimeType ?: "*/*")
    }

    // Fills in a missing MIME type from the file extension: mimeType null with extension "jpg"
    // becomes "image/jpeg". An existing MIME type is never changed, even one that is not in the
    // table. When both are null, or the extension is unknown, nothing is set.
    private fun updateMimeType(content: Content)
    {
        // here we make sure mime type is set properly
        val fileExt = content.fileExtension
        val mimeType = content.mimeType
        supportedContentTypes.forEach {

            // mimetypes to always win
            if (mimeType != null)
            {
                if (it.mimeType == mimeType)
                {
                    return
                }
            }
            else if (fileExt != null && it.fileExtension == fileExt)
            {
                content.mimeType = it.mimeType
                return
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private suspend fun downloadTorberelContent(torberelAttachment: Content, message: Message.TorberelMessage)
    {
        // A non-null result is used as the path of the cached content and skips the download.
        var contentPath = cacheManager.getContentId(torberelAttachment)

        if (contentPath != null)
        {
            Logger.debug("Found content in users ($contentPath)")
        }
        else
        {
            // download the content
            Logger.debug("Attachment content ${torberelAttachment.id} not in users, downloading")
            val downloadedTo = downloadManager.downloadTorberelAttachment(message, torberelAttachment, input?.userId)
            if (downloadedTo == null)
            {
                throw NoArgsException("Could not download content ${torberelAttachment.id}")
            }
            else
            {
                Logger.debug("Downloaded content to $downloadedTo")
            }
            cacheManager.writeContent(downloadedTo, torberelAttachment)
            // From here on the freshly downloaded path is used, not a path looked up from the
            // cache.
            contentPath = downloadedTo
        }

        // A null result aborts with FileNotFoundException naming the path, which execute turns
        // into the generic error.
        val filename = cacheManager.deleteFile(contentPath) ?: throw FileNotFoundException(contentPath)

        // before we send the path of our downloaded content we should make sure the content type is properly set on the attachment
        updateMimeType(torberelAttachment)

        output?.onTorberelAttachmentReady(torberelAttachment, filename, torberelAttachment.mimeType ?: "*/*")
    }

    override suspend fun execute()
    {
        try
        {
            val message = input?.message
            if(message is Message.TorberelMessage)
            {
                // A missing attachment ends execute silently, with neither a ready callback nor
                // onError.
                val torberelAttachment = input?.torberelAttachment ?: return
                downloadTorberelContent(torberelAttachment, message)
            }
            else if(message is Message.NgdpMessage)
            {
                val ngdpAttachment = input?.ngdpAttachment ?: return
                downloadNgdpContent(input?.fileId, ngdpAttachment, message)
            }
            else
            {
                // A null input or message lands here and, like every other throwable, is reported
                // through the catch below.
                throw NoArgsException("No message given to interactor input")
            }
        }
        catch (e: Throwable)
        {
            Logger.error(e)
            // Every failure, including download and file errors, maps to the same translated title
            // and attachment-open text rather than to the exception's own details.
            output?.onError(ViewError(Translation.error.errorTitle, Translation.error.attachmentOpenErrorText))
        }
    }
}
