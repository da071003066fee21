package dk.torberel.app.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.ui.binding.WebViewBinding3

/**
 * Base of the fragments that the app's fragment injector fills (through [InjectableFragment]): a
 * web page under a toolbar, whose loads the subclass watches through [shouldOverrideUrlLoading]
 * and [onPageFinished]. A subclass with its own views overrides [onCreateView].
 */
abstract class FragmentTarget : InjectableFragment() {
    lateinit var binding: WebViewBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding3.inflate(inflater, container, false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = this@FragmentTarget.shouldOverrideUrlLoading(view, url)

            override fun onPageFinished(view: WebView?, url: String?) = this@FragmentTarget.onPageFinished(view, url)
        }
        return binding.root
    }

    open fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false

    open fun onPageFinished(view: WebView?, url: String?) {}

    fun hostActivity(): FragmentActivity? = activity
}
