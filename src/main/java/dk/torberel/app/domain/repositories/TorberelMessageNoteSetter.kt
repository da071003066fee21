package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message

// Bound reference to the note property of a message
internal class TorberelMessageNoteSetter(private val receiver: Any?) {
    /**
     * Reading also casts, so any receiver that is not an TorberelMessage fails on get.
     */
    val value: Any?
        get() = (receiver as Message.TorberelMessage).note

    fun setValue(value: Any?) {
        (receiver as Message.TorberelMessage).note = value as String
    }
}
