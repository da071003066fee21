/*
 * Shows one consent subscription in a full-screen white dialog and fills its views from the
 * subscription stored in the fragment arguments. The title and HTML description go into the text
 * views. When the subscription has a privacy policy URL, a localized footer with a tappable link
 * is built as well. The OK button runs the caller's onOkClick and then dismisses, and the toolbar
 * arrow goes to the activity's back dispatcher. While resumed, a BaseActivity host is given a
 * back-press blocker whose check always returns true.
 */
package consent.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.di.LayoutIds
import app.di.ResDrawable
import app.di.StartContract
import app.mail.opening.BaseDialogFragment

import app.ui.binding.DetailsBinding

import app.viewbinding.viewBinding

import translation.ResourceIds

import androidx.core.text.HtmlCompat
import compat.getParcelableCompat

import dk.torberel.app.domain.models.message.ConsentSubscription
import dk.torberel.app.presentation.base.BaseActivity
import dk.torberel.app.presentation.base.MessageView
import dk.taltaren.nstack.kotlin.util.extensions.getNSString

/**
 * Full-screen dialog that shows a consent subscription together with a link to its privacy policy.
 */
class BravaRelConsentFragment : BaseDialogFragment(), MessageView {
    // =============================================================================================
    // Properties
    // =============================================================================================
    // Not kept over a recreation: the action that opened the dialog sets it again
    var onOkClick: (() -> Unit)? = null
    /**
     * The getter reads the Bundle again on every access, so it is null whenever the arguments were
     * never set, for example when the fragment is built without newInstance.
     */
    val consentSubscription: ConsentSubscription? get() = arguments?.getParcelableCompat("consentSubscription", ConsentSubscription::class.java)
    private val binding: DetailsBinding by viewBinding(DetailsBinding::bind)

    companion object {
        // Stores the subscription under the same "consentSubscription" key that the
        // consentSubscription getter reads, so a change to one key needs the same change to the
        // other.
        fun newInstance(consentSubscription: ConsentSubscription, onOkClick: (() -> Unit)?): BravaRelConsentFragment {
            return BravaRelConsentFragment().apply {
                this.onOkClick = onOkClick
                arguments = Bundle().apply { putParcelable("consentSubscription", consentSubscription) }
            }
        }
    }

    // =============================================================================================
    // Lifecycle
    // =============================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built later in the
        // lifecycle, or the theme has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, StartContract.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(LayoutIds.bravaRelConsent, container, false)
    }

    override fun onPause() {
        // Restore back button
        (requireActivity() as? BaseActivity)?.setBackPressBlocker(null)

        super.onPause()
    }

    /**
     * Pairs with onPause: the blocker is set on each resume and cleared on each pause, and nothing
     * is installed when the host is not a BaseActivity.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as? BaseActivity)?.setBackPressBlocker {
            shouldAllowBack()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then. MATCH_PARENT on both
        // sides plus an opaque white background make the dialog cover the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { onOkButtonClick(it) }

        binding.actionButton.visibility = View.VISIBLE

        setupToolbar()

        bindConsentData()
    }

    // =============================================================================================
    // Methods
    // =============================================================================================
    private fun bindConsentData() {
        // With no subscription in the arguments nothing is bound, and the views stay as inflated
        // with no toolbar title.
        consentSubscription?.let { subscription ->
            binding.infoPanel.toolbar.title =
                getNSString(ResourceIds.consentTitle)

            binding.subtitleText.text = subscription.title
            binding.titleText.text = Html.fromHtml(subscription.description)

            subscription.privacyPolicyUrl?.let { privacyPolicyUrl ->
                val content = buildPrivacyPolicyText(subscription.customerName, privacyPolicyUrl)

                binding.footerText.text = HtmlCompat.fromHtml(content, 0)
                // LinkMovementMethod lets the footer's anchor react to taps; without it the link
                // is drawn but cannot be opened.
                binding.footerText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun buildPrivacyPolicyText(customerName: String, privacyPolicyUrl: String) : String {
        val linkedPrivacyPolicyText = "<a href=\"" + privacyPolicyUrl + "\"><font color='#A8242E'>privacy policy</font></a>"

        // Fills the localized template, ignoring case. For example, "See [customername]'s
        // [PrivacyPolicy]" with customer "Shop" becomes "See Shop's <a href=...>privacy
        // policy</a>". A missing template gives an empty footer.
        return getNSString(ResourceIds.consentPrivacyPolicy)
            ?.replace(
                "[CustomerName]",
                customerName,
                true
            )
            ?.replace(
                "[privacyPolicy]",
                linkedPrivacyPolicyText,
                true)
            ?: ""
    }

    private fun setupToolbar() {
        binding.infoPanel.toolbar.setNavigationIcon(ResDrawable.navigationBack)
        binding.infoPanel.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    override fun showToast(msg: String, showLongTime: Boolean) {}

    // =============================================================================================
    // Click events
    // =============================================================================================

    private fun onOkButtonClick(view: View) {
        // The callback runs before dismiss and is skipped when it was never set, for example after
        // the fragment is recreated.
        onOkClick?.invoke()
        dismiss()
    }

    private fun onToolbarNavigationClick(view: View) {
        // Going through the dispatcher makes the toolbar arrow reach the activity's registered
        // back callbacks, the same as the system back key.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun shouldAllowBack(): Boolean {
        return true
    }
}
