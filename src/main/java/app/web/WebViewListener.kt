/*
 * Callbacks for opening a URL with its referer, dismissing, and receiving a transfer response.
 */
package app.web

import android.net.Uri
import api.TransferResponse
import app.transfer.TransferContract

/**
 * Listener for WebView events.
 */
interface WebViewListener : TransferContract.Listener {
    fun onOpenUrl(uri: Uri, refererUrl: String)
    fun onDismiss()
    fun onResponse(response: TransferResponse)
}
