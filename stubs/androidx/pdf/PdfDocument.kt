// Stand-in for androidx.pdf.PdfDocument of the androidx.pdf viewer library, which is not served:
// an open PDF document. Pages are drawn and their text is searched by pdfbox-android.
package androidx.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.pdf.models.PageMatchBounds
import android.net.Uri
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition
import java.io.Closeable

class PdfDocument private constructor(private val document: PDDocument) : Closeable {
    val pageCount: Int get() = document.numberOfPages

    fun renderPage(pageNum: Int, scale: Float): Bitmap = PDFRenderer(document).renderImage(pageNum, scale)

    /** The matches of [query] on one page, case-insensitive, each in page points from the top left. */
    fun searchPage(pageNum: Int, query: String): List<PageMatchBounds> {
        val chars = mutableListOf<TextPosition>()
        val stripper = object : PDFTextStripper() {
            override fun writeString(text: String, textPositions: MutableList<TextPosition>) {
                chars.addAll(textPositions)
                chars.add(textPositions.last()) // a word break between runs
            }
        }
        stripper.startPage = pageNum + 1
        stripper.endPage = pageNum + 1
        stripper.getText(document)
        val text = String(CharArray(chars.size) { i -> if (i > 0 && chars[i - 1] === chars[i]) ' ' else chars[i].unicode.firstOrNull() ?: ' ' })
        val matches = mutableListOf<PageMatchBounds>()
        if (query.isEmpty()) return matches
        var start = text.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            val hit = chars.subList(start, start + query.length)
            val rect = RectF(hit.first().xDirAdj, hit.minOf { it.yDirAdj - it.heightDir }, hit.last().let { it.xDirAdj + it.widthDirAdj }, hit.maxOf { it.yDirAdj })
            matches.add(PageMatchBounds(listOf(rect), start))
            start = text.indexOf(query, start + query.length, ignoreCase = true)
        }
        return matches
    }

    override fun close() = document.close()

    companion object {
        fun open(context: Context, uri: Uri): PdfDocument {
            PDFBoxResourceLoader.init(context)
            return context.contentResolver.openInputStream(uri)!!.use { PdfDocument(PDDocument.load(it)) }
        }
    }
}
