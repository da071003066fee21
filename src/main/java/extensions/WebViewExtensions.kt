package extensions

import android.content.Context
import android.webkit.WebView

/**
 * Loads the page in the given language: the request carries it as its Accept-Language header, as
 * the app's REST calls do.
 */
fun WebView.loadLocalized(url: String, language: String) {
    loadUrl(url, mapOf("Accept-Language" to language))
}

/** Empties the view before it shows another page: a blank page, no history. */
fun WebView.resetWebView(context: Context) {
    stopLoading()
    loadUrl("about:blank")
    clearHistory()
}
