/*
 * Puts plain text on the system clipboard, with the clip label read from string resource B_2.d. If
 * no ClipboardManager is available, nothing is copied.
 */
package pdfform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.pdf.B_2

/** Copies [text] to the system clipboard. */
object ClipboardHelper {
    fun copyText(context: Context, text: String) {
        val clipboardManager = context.getSystemService(ClipboardManager::class.java)
        val clip =
            ClipData.newPlainText(context.getString(B_2.d), text)
        clipboardManager?.setPrimaryClip(clip)
    }
}
