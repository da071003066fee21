/*
 * Defines how home items, receipts, messages, subjects and content are turned into text. It also
 * covers formatting dates, times and sizes, parsing dates, and picking a message's date.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.domain.models.home.Item
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import java.util.Date

interface Formatter {
    fun formatItem(target: Item):String
    fun formatReceipt(target: StoreboxReceiptItem):String
    fun formatMessage(target: Message):String
    fun formatContent(target: Content):String
    fun formatMessageSubject(target: Message):String
    fun formatItemSubtitle(item: Item):String
    fun formatDateTime(target:Date):String
    /**
     * Unlike formatDateTime and formatTime, this accepts a null date.
     */
    fun formatDate(date:Date?):String
    fun formatTime(date:Date):String
    /**
     * Size formatting may return null instead of text.
     */
    fun formatSize(target:Int):String?
    fun parseDate(dateString: String?): Date?
    fun getMessageDate(msg: Message):Date?
}
