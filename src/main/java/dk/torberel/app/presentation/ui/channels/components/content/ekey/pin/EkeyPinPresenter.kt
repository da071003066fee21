/*
 * Declares the calls the PIN fragment makes on its presenter: validate on each edit, submit from
 * the buttons, and reset the PIN.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin

import dk.taltaren.arch.presentation.base.BaseView

interface EkeyPinPresenter : BaseView<EkeyPinView> {
    fun validatePin(isCreate: Boolean, pin: String, retypePin: String = "")

    fun onInputChanged()

    fun resetPin()
}
