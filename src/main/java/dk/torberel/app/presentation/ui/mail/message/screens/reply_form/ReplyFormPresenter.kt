/*
 * Contract for the reply form screen: it is given a message, gets field edits, date picks and
 * check changes by input name, and submits.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView
import java.util.Date

interface ReplyFormPresenter : BaseView<ReplyFormView> {
    fun loadMessage(msg: Message)
    fun onValueChanged(name: String, value: String)
    fun submit()

    fun updateDateInput(inputName: String, dateValue: Date)
    fun onCheckChange(inputName: String, selectedValue: String)
}
