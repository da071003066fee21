package dk.torberel.app.presentation.ui.channels.components.content.ekey.open

import dk.torberel.app.presentation.base.MessageView

/** The screen of one opened vault item, told how its removal ended. */
interface EkeyOpenItemView : MessageView {
    fun onRemoveSuccess()

    /** The vault refused the removal (it is not open with its PIN). */
    fun onRemoveFailure()
}
