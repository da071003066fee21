package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message

// Bound reference to the note property of a message
internal class TorberelMessageNoteGetter(private val receiver: Any?) {
    val value: Any?
        get() = (receiver as Message.TorberelMessage).note

    /**
     * Both casts throw unless the receiver is an TorberelMessage and the value is a non-null String.
     */
    fun setValue(value: Any?) {
        (receiver as Message.TorberelMessage).note = value as String
    }
}
