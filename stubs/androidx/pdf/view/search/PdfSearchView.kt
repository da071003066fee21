// Stand-in for androidx.pdf.view.search.PdfSearchView of the androidx.pdf viewer library, which
// is not served: the search bar with its query box, match status and previous / next buttons.
package androidx.pdf.view.search

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class PdfSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val searchQueryBox = EditText(context).apply { isSingleLine = true }
    val matchStatusTextView = TextView(context)
    val findPrevButton = Button(context).apply { text = "<" }
    val findNextButton = Button(context).apply { text = ">" }

    init {
        orientation = HORIZONTAL
        addView(searchQueryBox, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(matchStatusTextView)
        addView(findPrevButton)
        addView(findNextButton)
    }
}
