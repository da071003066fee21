/*
 * Shows and edits a mailbox's Digital Post contact details. The presenter pushes the e-mail list
 * and mobile number into showContactDetails, which rebuilds the mail rows and puts a verify button
 * after each unconfirmed address. save reads the rows back for saveContactDetails. A verify button
 * sends its value, type and index to the presenter, which answers through showVerificationRequest
 * to open the PIN drawer.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.EmailNotificationSubscription
import dk.torberel.app.network.ngdp.models.SmsNotificationSubscription
import dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpPinVerificationFragment
import javax.inject.Inject

/**
 * The Digital Post contact details (profile tab): the mailbox's e-mail addresses and mobile number
 * for notices. An address or number not yet verified gets a verify button that opens the PIN
 * drawer; save sends the edited list, a new address included.
 */
class NgdpContactSettingsFragment : NgdpContactHiltBase(), NgdpContactView {

    /**
     * Must be set before onViewCreated, which attaches the fragment to it and asks it to refresh.
     */
    @Inject
    lateinit var presenter: NgdpContactPresenter

    /**
     * Each use looks the container up again through requireView, so a read outside the view's
     * lifetime throws. The container holds the mail EditTexts and their verify Buttons side by
     * side.
     */
    private val mails get() = requireView().findViewById<LinearLayout>(R.id.ngdpContactMails)
    private val phone get() = requireView().findViewById<EditText>(R.id.ngdpContactPhone)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ngdp_contact_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.ngdpContactSave).apply {
            text = Translation.defaultSection.save
            setOnClickListener { save() }
        }
        // The view is attached before refreshView, so the refresh can push the details back into
        // it.
        presenter.onViewCreated(this)
        presenter.refreshView()
    }

    private fun save() {
        val newMail = requireView().findViewById<EditText>(R.id.ngdpContactNewMail).text.toString().trim()
        val list = (0 until mails.childCount).mapNotNull { (mails.getChildAt(it) as? EditText)?.text?.toString()?.trim() }
            .filter { it.isNotEmpty() } + listOf(newMail).filter { it.isNotEmpty() }
        // The presenter drops the first three characters of the number: the country code the user sees.
        val number = phone.text.toString().trim()
        // An empty field sends null, and "12345678" is sent as "+4512345678".
        presenter.saveContactDetails(list, if (number.isEmpty()) null else "+45$number")
    }

    override fun showContactDetails(mails: List<EmailNotificationSubscription>, phoneNumber: SmsNotificationSubscription?, editMode: Boolean) {
        // The old rows are removed first, so each push replaces the list instead of adding to it.
        this.mails.removeAllViews()
        mails.forEachIndexed { index, mail ->
            this.mails.addView(EditText(requireContext()).apply { setText(mail.email) })
            if (mail.confirmationTime == null) {
                this.mails.addView(Button(requireContext()).apply {
                    text = Translation.profile.ngdpTypeEmail
                    // The index is the address's position in the subscription list, not its child
                    // position in the container, which also holds buttons. A null email is sent as
                    // an empty string.
                    setOnClickListener { presenter.verifyContactDetails(mail.email ?: "", "email", index) }
                })
            }
        }
        requireView().findViewById<EditText>(R.id.ngdpContactNewMail).setText("")
        phone.setText(phoneNumber?.mobileNumber ?: "")
        requireView().findViewById<Button>(R.id.ngdpContactVerifyPhone).apply {
            text = Translation.profile.ngdpTypePhone
            // The button shows only for a stored number with no confirmation time, and stays
            // hidden when there is no number.
            visibility = if (phoneNumber != null && phoneNumber.confirmationTime == null) View.VISIBLE else View.GONE
            setOnClickListener { presenter.verifyContactDetails(phoneNumber?.mobileNumber ?: "", "phone", 0) }
        }
    }

    override fun showVerificationRequest(data: String, type: String, mailboxId: String, accessId: String, subscriptionId: String) {
        openComponentDrawer(
            NgdpPinVerificationFragment::class.java,
            NgdpPinVerificationFragment.createBundle(data, type, mailboxId, accessId, subscriptionId)
        )
    }

    /**
     * Full and semi loading both show the same progress view.
     */
    override fun showFullLoading() = setLoading(true)

    override fun showSemiLoading() = setLoading(true)

    override fun hideLoading() = setLoading(false)

    private fun setLoading(show: Boolean) {
        requireView().findViewById<View>(R.id.ngdpContactProgress).visibility = if (show) View.VISIBLE else View.GONE
    }
}
