/*
 * Sends the PDF file at filePath to the Android print framework. onLayout reports document info
 * with an unknown page count. onWrite then copies the file's bytes unchanged into the destination
 * and reports that every page was written. A missing file, or any exception during the copy, is
 * reported as a write failure.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileOutputStream

class PdfPrintAdapter(private val filePath: String) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
        } else {
            val info = PrintDocumentInfo.Builder(filePath)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build()
            // Layout counts as changed whenever the old and new attributes are not equal, which is
            // how the framework learns it must ask for a fresh write.
            callback?.onLayoutFinished(info, oldAttributes != newAttributes)
        }
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        val file = File(filePath)
        if (!file.exists()) {
            callback?.onWriteFailed("File not found")
            return
        }

        try {
            // The requested page ranges are ignored: the whole file is read into memory and
            // written in one go, which is why ALL_PAGES is reported below.
            FileOutputStream(destination?.fileDescriptor).use { output ->
                output.write(file.readBytes())
            }
            callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (exception: Exception) {
            callback?.onWriteFailed(exception.message)
        }
    }
}
