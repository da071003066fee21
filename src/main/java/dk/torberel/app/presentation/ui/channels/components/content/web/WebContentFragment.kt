package dk.torberel.app.presentation.ui.channels.components.content.web

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.BundleCompat
import app.presentation.common.authenticateStored
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelPaymentResponse

/**
 * A channel's web content: the presenter fetches the channel's link (its home, one item, or the
 * page of a notification's reference data) and the page opens in the web view. A payment the page
 * asks for is authorised with the stored biometric login, else reported cancelled.
 */
class WebContentFragment : ChannelContentBaseFragment(), ChannelContentView {
    lateinit var manager: CipherHelper
    lateinit var presenter: ChannelContentPresenter

    private var webView: WebView? = null
    private var progress: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        webView = WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            root.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        progress = ProgressBar(inflater.context).apply {
            root.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        val args = requireArguments()
        val channel = BundleCompat.getParcelable(args, Channel::class.simpleName, Channel::class.java) ?: return closeView()
        presenter.openChannelItem(channel, args.getString("itemId"), args.getString("tag"), args.getString("referenceData"), args.getString("notificationId"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
        progress = null
    }

    override fun setLoading(loading: Boolean) {
        progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showWebContent(content: String) {
        setLoading(false)
        webView?.loadUrl(content)
    }

    override fun showContent(content: String) = showWebContent(content)

    override fun showChannel(channel: Channel) {
        baseActivity?.toolbar?.title = channel.name
    }

    override fun showFingerprintLogin(fingerprintPrefered: Boolean, fingerprintMsg: String?) {
        // Without a stored biometric login the payment cannot be authorised here.
        val started = fingerprintPrefered && authenticateStored(manager) { result ->
            result.cryptoObject?.cipher?.let { presenter.onCipherCreated(it) }
        }
        if (!started) showLoginForm()
    }

    // The other sign-in (the web MitID verification) is not part of this screen: the payment is
    // reported back to the page as cancelled.
    override fun showLoginForm() = presenter.onAuthResult(android.app.Activity.RESULT_CANCELED, "")

    override fun closeView() {
        baseActivity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showPaymentResult(data: ChannelPaymentResponse) {
        setLoading(false)
        Toast.makeText(requireContext(), data.result.toString(), Toast.LENGTH_LONG).show()
    }
}
