package standin.pdfium

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import java.io.FileInputStream
import java.util.Collections
import java.util.WeakHashMap

/**
 * Host stand-in for pdfium, the native PDF engine under the PDF viewer's `PDFView`: its .so files load on a
 * device only. Opens, measures and draws the documents the viewer asks for with the served pdfbox-android.
 * Use with `instrumentedPackages = ["com.shockwave.pdfium"]`.
 */
@Implements(PdfiumCore::class)
class ShadowPdfiumCore {
    @RealObject
    private lateinit var core: PdfiumCore

    @Implementation
    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        val document = ReflectionHelpers.callConstructor(PdfDocument::class.java)
        // read whole here; the descriptor itself is not closed (ParcelFileDescriptor.close needs java.io opened on the host)
        opened[document] = FileInputStream(fd.fileDescriptor).use { PDDocument.load(it, password.orEmpty()) }
        return document
    }

    @Implementation
    fun getPageCount(doc: PdfDocument): Int = opened.getValue(doc).numberOfPages

    /** The page's size in pixels at the screen's density, as pdfium gives it. */
    @Implementation
    fun getPageSize(doc: PdfDocument, index: Int): Size {
        val box = opened.getValue(doc).getPage(index).mediaBox
        val dpi = ReflectionHelpers.getField<Int>(core, "mCurrentDpi")
        return Size((box.width * dpi / 72).toInt(), (box.height * dpi / 72).toInt())
    }

    @Implementation
    fun openPage(doc: PdfDocument, pageIndex: Int): Long = pageIndex.toLong()

    /** Draws the page on white, scaled to drawSizeX x drawSizeY and moved by startX, startY. */
    @Implementation
    fun renderPageBitmap(doc: PdfDocument, bitmap: Bitmap, pageIndex: Int, startX: Int, startY: Int,
                         drawSizeX: Int, drawSizeY: Int, renderAnnot: Boolean) {
        val document = opened.getValue(doc)
        val box = document.getPage(pageIndex).mediaBox
        val canvas = Canvas(bitmap)
        canvas.translate(startX.toFloat(), startY.toFloat())
        PDFRenderer(document).renderPageToGraphics(pageIndex, Paint().apply { color = Color.WHITE }, canvas, drawSizeX / box.width, drawSizeY / box.height)
    }

    @Implementation
    fun closeDocument(doc: PdfDocument) {
        opened.remove(doc)?.close()
    }

    private companion object {
        val opened: MutableMap<PdfDocument, PDDocument> = Collections.synchronizedMap(WeakHashMap())
    }
}
