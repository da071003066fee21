/*
 * Contract for the contact settings presenter: load contact details, request verification of one
 * entry, and save edited emails and phone.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact

import dk.taltaren.arch.presentation.base.BaseView

interface NgdpContactPresenter : BaseView<NgdpContactView> {
    fun refreshView()
    fun verifyContactDetails(data: String, type: String, index: Int)
    fun saveContactDetails(mails: List<String>, phoneNumber: String?)
}
