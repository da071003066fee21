/*
 * Converts message parts (content lists, actions, sender, folder, content, link, sign, payment,
 * reply form and status) to JSON strings with the injected Gson and back. Every pair follows one
 * pattern: a null argument gives null, and anything else goes through gson.toJson or
 * gson.fromJson, so whatever a from-method writes reads back through its matching to-method.
 * Single objects are read by their class, while the two lists need a TypeToken so that their
 * element types survive.
 */
package dk.torberel.app.storage.room.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.ReplyForm
import dk.torberel.app.domain.models.message.Sign
import dk.torberel.app.domain.models.message.payment.Payment
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.domain.models.shared.Status
import java.lang.reflect.Type

class TorberelMessageClassesConverter(private val gson: Gson) {
    /**
     * A JSON array such as [{...},null] comes back as a list with a null entry, since the element
     * type is declared nullable; malformed JSON makes Gson throw instead of returning null.
     */
    fun toContentList(string: String?): List<Content?>? {
        return if (string != null) {
            // The anonymous TypeToken subclass keeps List<Content?> at runtime, because a plain
            // List class would lose the element type to erasure.
            val type: Type = object : TypeToken<List<Content?>?>() {}.getType()
            gson.fromJson<List<Content?>>(string, type)
        } else {
            null
        }
    }

    /**
     * Null entries are written as JSON null inside the array, so the list's length and positions
     * are kept.
     */
    fun fromContentList(list: List<Content?>?): String? {
        return if (list != null) {
            gson.toJson(list)
        } else {
            null
        }
    }

    fun toActionList(string: String?): List<Action?>? {
        return if (string != null) {
            // Uses the same TypeToken approach as toContentList, here for Action elements.
            val type: Type = object : TypeToken<List<Action?>?>() {}.getType()
            gson.fromJson<List<Action?>>(string, type)
        } else {
            null
        }
    }

    fun fromActionList(list: List<Action?>?): String? {
        return if (list != null) {
            gson.toJson(list)
        } else {
            null
        }
    }

    fun toSender(string: String?): Sender.TorberelSender? {
        return if (string != null) {
            // Always reads back as the TorberelSender subtype, so only that kind of Sender fits this
            // column.
            gson.fromJson(string, Sender.TorberelSender::class.java)
        } else {
            null
        }
    }

    /**
     * Takes only the TorberelSender subtype, so what is written is what toSender can rebuild.
     */
    fun fromSender(sender: Sender.TorberelSender?): String? {
        return if (sender != null) {
            gson.toJson(sender)
        } else {
            null
        }
    }

    /**
     * Only a null string is mapped to null; any other string, well-formed or not, is handed to
     * Gson unchanged.
     */
    fun toFolder(string: String?): TorberelFolder? {
        return if (string != null) {
            gson.fromJson(string, TorberelFolder::class.java)
        } else {
            null
        }
    }

    fun fromFolder(folder: TorberelFolder?): String? {
        return if (folder != null) {
            gson.toJson(folder)
        } else {
            null
        }
    }

    fun toContent(string: String?): Content? {
        return if (string != null) {
            gson.fromJson(string, Content::class.java)
        } else {
            null
        }
    }

    fun fromContent(content: Content?): String? {
        return if (content != null) {
            gson.toJson(content)
        } else {
            null
        }
    }

    fun toLink(string: String?): Link? {
        return if (string != null) {
            gson.fromJson(string, Link::class.java)
        } else {
            null
        }
    }

    fun fromLink(link: Link?): String? {
        return if (link != null) {
            gson.toJson(link)
        } else {
            null
        }
    }

    fun toSign(string: String?): Sign? {
        return if (string != null) {
            gson.fromJson(string, Sign::class.java)
        } else {
            null
        }
    }

    fun fromSign(sign: Sign?): String? {
        return if (sign != null) {
            gson.toJson(sign)
        } else {
            null
        }
    }

    fun toPayment(string: String?): Payment? {
        return if (string != null) {
            gson.fromJson(string, Payment::class.java)
        } else {
            null
        }
    }

    fun fromPayment(payment: Payment?): String? {
        return if (payment != null) {
            gson.toJson(payment)
        } else {
            null
        }
    }

    fun toReplyForm(string: String?): ReplyForm? {
        return if (string != null) {
            gson.fromJson(string, ReplyForm::class.java)
        } else {
            null
        }
    }

    fun fromReplyForm(replyForm: ReplyForm?): String? {
        return if (replyForm != null) {
            gson.toJson(replyForm)
        } else {
            null
        }
    }

    fun toStatus(string: String?): Status? {
        return if (string != null) {
            gson.fromJson(string, Status::class.java)
        } else {
            null
        }
    }

    fun fromStatus(status: Status?): String? {
        return if (status != null) {
            gson.toJson(status)
        } else {
            null
        }
    }
}
