/*
 * Calls the NemSMS presenter makes on its screen; showSubscription defaults to display mode when
 * editMode is left out.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms

import dk.torberel.app.presentation.base.MessageView
import app.contacts.NemSmsSubscription

interface NemsmsView: MessageView {
    fun showSubscription(subscription: NemSmsSubscription?, editMode:Boolean = false)
    fun showEditDrawer(phone: String, contactId: String, subscriptionId: String)
    fun setRemoveButtonVisible(isVisible: Boolean)
}
