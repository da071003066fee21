/*
 * View contract the presenter drives: it shows contact details with an edit flag, opens a
 * verification request carrying mailbox, access and subscription ids, and shows or hides full or
 * partial loading.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact

import dk.torberel.app.network.ngdp.models.EmailNotificationSubscription
import dk.torberel.app.network.ngdp.models.SmsNotificationSubscription
import dk.torberel.app.presentation.base.MessageView

interface NgdpContactView : MessageView {
    fun showContactDetails(
        mails: List<EmailNotificationSubscription>,
        phoneNumber: SmsNotificationSubscription?,
        editMode: Boolean
    )

    fun showVerificationRequest(data: String, type: String, mailboxId: String, accessId: String, subscriptionId: String)
    fun showFullLoading()
    fun showSemiLoading()
    fun hideLoading()
}
