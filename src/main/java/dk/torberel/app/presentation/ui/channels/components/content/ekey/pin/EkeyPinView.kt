/*
 * Lists the callbacks the PIN fragment implements for mode, errors, button state and closing; the
 * default methods only forward other names to them.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin

import dk.torberel.app.presentation.base.MessageView

interface EkeyPinView : MessageView {
    fun setCreateMode(isCreate: Boolean)

    fun showPasswordLengthError()

    fun setButtonsEnabled(isEnabled: Boolean)

    fun onPinValidated(pin: String)

    fun onPinClosed()

    /** The names [EkeyPinComponentPresenter] calls the members above by. */
    fun showPin(pin: String) = onPinValidated(pin)

    fun setPinValid(isValid: Boolean) = setButtonsEnabled(isValid)

    /**
     * Because it forwards, clearPin also empties inputTwo and shows the length error.
     */
    fun clearPin() = showPasswordLengthError()

    fun onVaultDeleted() = onPinClosed()
}
