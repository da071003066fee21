/*
 * Shows a PDF inside a bottom-sheet screen and hands printing to PdfPrintAdapter. When the view is
 * created, it picks which of two viewers is visible and starts fitting pdfView to the sheet's peek
 * height. It then attaches itself to the presenter and asks it to load the file named by the URI
 * argument. The presenter answers through showPdf or printFile, and binding is usable only while
 * the view exists.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf

import app.viewbinding.viewBinding
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.pdf.viewer.fragment.PdfViewerFragment
import androidx.pdf.R.id as z_2
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import dk.torberel.app.R
import app.ui.binding.PdfViewerBinding
import dk.torberel.app.domain.models.ngdp.NgdpPerformanceEvent
import dk.torberel.app.presentation.base.BottomSheetActivity
import dk.torberel.app.presentation.base.FragmentCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class PdfViewComponentFragment : PdfViewerInjectingFragment(), PdfView,
    FragmentCallbacks {

    private val binding by viewBinding(PdfViewerBinding::bind)

    /**
     * Returns false, so every caller takes the pdfView path rather than adding a child
     * PdfViewerFragment.
     */
    private fun isNewPdfViewerSupported(): Boolean {
        return false
    }

    /**
     * Keeps resizing pdfView for each peek height emitted, until the view lifecycle ends. If the
     * activity is not a BottomSheetActivity or it has no flow, nothing is resized.
     */
    fun updateHeight(): Job = viewLifecycleOwner.lifecycleScope.launch {
        if (!isAdded) return@launch
        val activity = activity as? BottomSheetActivity ?: return@launch

        activity.peakHeightFlow?.collect { mPeekHeight -> // continually update the height as the peek height changes
            timber.log.Timber.w("Peek $mPeekHeight")
            binding.pdfView.layoutParams?.apply {
                // With a root height of 2000, a peek of 600 and a density of 3, pdfView gets 2000
                // - 600/3 = 1800. The peek is divided by density before it is subtracted, and the
                // result is truncated to an Int.
                height = binding.root.height - (mPeekHeight / resources.displayMetrics.density).toInt()
                binding.pdfView.layoutParams = this
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pdfview_component, container, false)
    }

    override fun onPrint() {
        timber.log.Timber.e("Print called")
        // Printing goes through the presenter so that it uses the file it last loaded; if none was
        // loaded, nothing happens.
        presenter.printPdf()
    }

    /**
     * Must be assigned before onViewCreated or onPrint runs, because reading a lateinit property
     * that has not been set throws.
     */
    lateinit var presenter: PdfViewPresenterContract

    override fun onResume() {
        super.onResume()
        getBaseActivity()?.logPerformanceEvent(false, NgdpPerformanceEvent.MESSAGE_OPEN_MEASUREMENT)
        getBaseActivity()?.logPerformanceEvent(false, NgdpPerformanceEvent.ATTACHMENT_OPEN_MEASUREMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument may be absent, and null is passed on so the presenter can fall back to the
        // viewer file name kept in app state.
        val uri = arguments?.getString("URI")

        val usePdfView = isNewPdfViewerSupported()
        timber.log.Timber.w("is new pdf supported: $usePdfView")
        binding.fragmentContainer.visibility = if (usePdfView) View.VISIBLE else View.GONE
        binding.pdfView.visibility = if (usePdfView) View.GONE else View.VISIBLE

        // This is posted so that root.height is read after layout rather than as 0; a view destroyed
        // by then has no view lifecycle to run in.
        view.post {
            if (this.view === view) updateHeight()
        }

        // The view is attached before loadPdf, because loadPdf reaches the screen through
        // runWithView.
        presenter.onViewCreated(this)
        presenter.loadPdf(uri)
    }

    override fun showPdf(filename: String) {
        val file = File(filename)
        // A path with no file behind it is skipped silently, leaving the viewer empty.
        if (!file.exists()) {
            return
        }

        timber.log.Timber.v("Load pdf: ${file.name}")
        if (isNewPdfViewerSupported()) {
            val pdfViewer = PdfViewerFragment()
            childFragmentManager.beginTransaction()
                .add(
                    R.id.pdfFragmentContainer,
                    pdfViewer,
                    "pdf_viewer_tag"
                )
                .commitNow()

            val viewer: PdfViewerFragment? =
                childFragmentManager.findFragmentByTag("pdf_viewer_tag") as? PdfViewerFragment
            viewer?.f7(Uri.fromFile(file))
            pdfViewer.view?.let { view ->
                scheduleFabHide(view)
            }
        } else {
            binding.pdfView.fromFile(file)
                .scrollHandle(DefaultScrollHandle(binding.pdfView.context))
                .load()
            binding.pdfView.maxZoom = 5f
        }
    }

    private fun scheduleFabHide(view: View) {
        // Schedule the runnable to be executed after 800ms
        view.postDelayed({
            hideFab(view)
        }, 800)
    }

    /**
     * Looks inside the child viewer's view for the view with id z_2.c and hides it; if no such
     * view exists, only a warning is logged.
     */
    private fun hideFab(view: View) {
        val fab: View? = view.findViewById(z_2.c)

        fab?.let {
            timber.log.Timber.w(" FAB was found, setting visibility to Gone")
            it.visibility = View.GONE
        } ?: run {
            timber.log.Timber.w("NO FAB WAS FOUND")
        }
    }

    override fun printFile(filename: String) {
        // The print job is named after the file path, and the adapter reads that same path when
        // the framework asks it to write.
        val printManager = context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(filename, PdfPrintAdapter(filename), null)
    }
}
