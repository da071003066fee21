/*
 * Sends a reply to a message by building an HTML file from the reply text and pushing it through a
 * draft in the message repository. sendReply picks the mailbox and creates a draft tied to the
 * original message. It then overwrites the draft's first file with the file from createReplyFile
 * and sends the draft. Any exception along the way becomes a failed Result rather than being
 * thrown.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import android.content.Context
import android.text.Html
import android.text.SpannableString
import app.presentation.common.toViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import logging.Logger
import java.io.File

class SendNgdpReplyInteractorImpl(
    private val context: Context,
    private val ngdpMessageRepository: NgdpMessageRepository,
    private val userRoleRepository: UserRoleRepository
) : SendNgdpReplyInteractor
{
    // Turns plain reply text into a minimal HTML page and writes it to reply.html in the cache
    // directory, replacing any earlier file of that name.
    private fun createReplyFile(reply: String) : File
    {
        val splitString = "split"

        // Html.toHtml wraps text in markup; the parts around the marker are stripped from the reply
        val splitHtml = Html.toHtml(SpannableString(splitString), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        // Wrapping a known marker word and splitting on it yields the markup Html.toHtml puts
        // before and after each line.
        var beginHtml = splitHtml.split(splitString).first()
        val endHtml = splitHtml.split(splitString).last()

        // Each line's opening markup is removed and its closing markup becomes a line break, so a
        // two-line reply ends up as the two texts, each followed by <br />.
        val replyText = Html.toHtml(SpannableString(reply), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL).replace(beginHtml,"")
            .replace(endHtml, "<br />\n")
        val htmlTemplate = """<!doctype html>
<html lang="da">
<head>
<meta name="viewport" content="width=device-width, minimum-scale=1.0, maximum-scale=1.0, initial-scale=1.0" />
</head>
<body>
<div style="font-size:14px;">
""" + replyText + """</div>
</body>
</html>"""
        Logger.info(htmlTemplate.toString())
        val replyFile = File(context.cacheDir, "reply.html")
        if (replyFile.exists())
        {
            replyFile.delete()
        }
        replyFile.createNewFile()
        replyFile.writeText(htmlTemplate)
        return replyFile
    }

    override suspend fun sendReply(message: Message, reply: String): SendNgdpReplyInteractor.Result
    {
        try
        {
            // Ngdp messages carry their own mailbox; any other message is answered from the user's
            // mailbox.
            val mailboxId = when(message)
            {
                is Message.NgdpMessage -> message.mailboxId
                else -> userRoleRepository.getMailboxId()
            }

            val document = ngdpMessageRepository.createDraft(mailboxId, message.messageId)
            // The draft must have at least one artifact with at least one file; otherwise the
            // exception thrown here is caught below and returned as a failure.
            val artifactId = document.artifacts?.firstOrNull()?.id ?: throw Exception()
            val fileId = document.artifacts?.firstOrNull()?.files?.firstOrNull()?.id ?: throw Exception()
            val draftFile = createReplyFile(reply.trim())
            // The draft is filled with the reply file before sending, because sendDraft only takes
            // the mailbox and the draft id.
            ngdpMessageRepository.updateDraft(draftFile, mailboxId, document.id, artifactId, fileId)
            ngdpMessageRepository.sendDraft(mailboxId, document.id)
            return SendNgdpReplyInteractor.Result(true)
        }
        catch (ex : Exception)
        {
            return SendNgdpReplyInteractor.Result(false, ex.toViewError())
        }
    }
}
