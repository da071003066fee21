/*
 * Declares what the action button view does with an action's result: show vCard or calendar text,
 * email, open a link or dial a number.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button

import dk.torberel.app.presentation.base.MessageView

interface MessageActionButtonView : MessageView
{
    // Implementers override only these five methods, because the default methods below forward to
    // them.
    fun showVCard(vcard: String)
    fun showCalendar(ics: String)
    fun sendEmail(address: String, subject: String?, content: String?)
    fun openLink(url: String)
    fun dialNumber(number: String)

    // the presenter's names for these
    fun openUrl(url: String) = openLink(url)
    fun addAppointment(ics: String) = showCalendar(ics)
    fun callPhone(number: String) = dialNumber(number)
    fun addContactCard(vcard: String) = showVCard(vcard)
}
