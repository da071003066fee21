/*
 * Displays one web page with JavaScript enabled: createIntent stores the address under the "url"
 * extra and onCreate reads it back to load the page.
 */
package dk.torberel.app.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.WebViewBinding

class WebViewActivity : WebViewBaseActivity() {
    private lateinit var binding: WebViewBinding

    companion object {
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        // The "url" extra must be present, as createIntent guarantees; a missing extra makes the
        // !! throw.
        binding.webView.loadUrl(intent?.getStringExtra("url")!!)
    }
}
