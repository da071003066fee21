package app.login.mitid

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.viewbinding.viewBinding
import dagger.hilt.internal.UnsafeCasts
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentWebLoginBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.base.ViewErrorController

/**
 * The base of the web login screens: a toolbar over a web view with an error panel and its retry
 * button. The sign-in page hands its result to the app through the JavaScript object "LoginJSI":
 * onToken(kspwebtoken) once signed in, onAuthFailed() when refused. A subclass may give the web
 * view a client of its own; the base's client hands page loads and links to the subclass.
 * MitIdLoginFragment is injected on attach, once.
 */
abstract class LoginBaseFragment : BaseFragment(R.layout.fragment_web_login) {

    /** The component casts to this to fill MitIdLoginFragment's presenter and configuration. */
    interface Injector {
        fun injectMitIdLogin(fragment: MitIdLoginFragment)
    }

    private var injected = false

    protected val binding by viewBinding(FragmentWebLoginBinding::bind)

    /** Shows the errors of this screen. */
    abstract val presenterDelegate: ViewErrorController

    override val errorHandler: ViewErrorController get() = presenterDelegate

    abstract fun onTokenReceived(kspwebtoken: String)

    abstract fun onAuthFailed()

    abstract fun onPageLoaded(view: WebView?, url: String?)

    abstract fun shouldOverrideUrl(view: WebView?, url: String?): Boolean

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectMitIdLogin(UnsafeCasts.unsafeCast(this))
        }
    }

    /** The screen is the host's only one unless the one that opened it says "closeLoginOnBack" false. */
    fun isSingleLoginScreen(): Boolean = arguments?.getBoolean("closeLoginOnBack", true) ?: true

    fun hideLoading() {}

    /** Ends the host with the given result. */
    fun onResult(resultCode: Int?) = finishActivity(resultCode)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webViewErrorRetryBtn.text = Translation.defaultSection.retry
        binding.webView.addJavascriptInterface(LoginBridge(), "LoginJSI")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) = onPageLoaded(view, url)

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = shouldOverrideUrl(view, url)
        }
    }

    private inner class LoginBridge {
        // Called from the page on a WebView thread, so the result is handed to the main thread.
        @JavascriptInterface
        fun onToken(kspwebtoken: String) {
            view?.post { onTokenReceived(kspwebtoken) }
        }

        @JavascriptInterface
        fun onAuthFailed() {
            view?.post { this@LoginBaseFragment.onAuthFailed() }
        }
    }
}
