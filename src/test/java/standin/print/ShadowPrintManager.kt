package standin.print

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for the system's print service behind `PrintManager`: Robolectric's device has none
 * (no `android.software.print`), so `print` hands the document to nobody. This shadow takes each job's name and
 * adapter, as the print spooler would, for a test to lay out and write as the system does.
 */
@Implements(PrintManager::class)
class ShadowPrintManager {
    /** The jobs asked of this manager: each one's name and the adapter that gives its document. */
    val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>()

    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs += printJobName to documentAdapter
        return null
    }
}
