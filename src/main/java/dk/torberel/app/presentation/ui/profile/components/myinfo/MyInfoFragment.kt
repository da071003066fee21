/*
 * Edits the user's name, mobile number and e-mail. The presenter fills the fields and reads them
 * back. The fragment wires the buttons and attaches itself to the presenter, which starts loading
 * the user. It only reads and writes views; which fields are sent, and when the mobile field or
 * verify button is enabled or shown, is decided by the presenter. Every accessor looks its view up
 * in the current fragment view, so all of them need the view to exist.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import javax.inject.Inject

/**
 * The user's own information (the profile tab's "my info"): name, mobile number and e-mail with
 * their verification state. Save sends the edits through the presenter; the verify button sends the
 * e-mail shown for verification again.
 */
class MyInfoFragment : MyInfoHiltBase(), MyInfoView {
    companion object {
        // Set through the app's BusyView (FeatureFlagsImpl) when the profile data is to be reloaded
        var refreshNeeded = false
    }


    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var presenter: MyInfoPresenter

    /**
     * Looked up on each access rather than cached; requireView throws when the view is gone.
     */
    private val nameInput get() = requireView().findViewById<EditText>(R.id.myInfoName)
    private val mobileInput get() = requireView().findViewById<EditText>(R.id.myInfoMobile)
    private val emailInput get() = requireView().findViewById<EditText>(R.id.myInfoEmail)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.myInfoSave).apply {
            text = Translation.defaultSection.save
            // Saving keeps the screen open.
            setOnClickListener { presenter.save(closeView = false) }
        }
        // The verify button runs the same save. That save sends a shown e-mail that is not yet
        // verified for verification again.
        view.findViewById<Button>(R.id.myInfoVerify).setOnClickListener { presenter.save(closeView = false) }
        // Attached after the buttons are wired; attaching makes the presenter load the user.
        presenter.onViewCreated(this)
    }

    override val name: String get() = nameInput.text.toString()

    override fun setName(name: String) = nameInput.setText(name)

    override fun showMobile(mobile: String, verified: Boolean) {
        mobileInput.setText(mobile)
        // A verified number shows a check mark; otherwise the status is blank.
        requireView().findViewById<TextView>(R.id.myInfoMobileStatus).text = if (verified) "✓" else ""
    }

    override fun mobileText(): String = mobileInput.text.toString()

    override fun openEditor() {
        nameInput.requestFocus()
    }

    override fun setMobileEnabled(enabled: Boolean) {
        mobileInput.isEnabled = enabled
    }

    override fun setEmailVisible(show: Boolean) {
        emailInput.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun isEmailVisible(): Boolean = emailInput.visibility == View.VISIBLE

    override fun showEmailStatus(email: String, verified: Boolean, userVerified: Boolean) {
        showEmail(email, verified)
        // The mobile field is only editable when the user as a whole is verified, overriding
        // setMobileEnabled.
        mobileInput.isEnabled = userVerified
    }

    override fun showEmail(email: String, verified: Boolean) {
        emailInput.setText(email)
        requireView().findViewById<TextView>(R.id.myInfoEmailStatus).text = if (verified) "✓" else ""
    }

    override fun setVerifyButtonVisible(visible: Boolean) {
        requireView().findViewById<Button>(R.id.myInfoVerify).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun emailText(): String = emailInput.text.toString()

    /**
     * An unset hint gives the empty string.
     */
    override fun mobileHint(): String = mobileInput.hint?.toString() ?: ""

    override fun setLoading(show: Boolean) {
        requireView().findViewById<View>(R.id.myInfoProgress).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The presenter's showLoading maps onto the progress view's visibility.
     */
    override fun showLoading() = setLoading(true)
}
