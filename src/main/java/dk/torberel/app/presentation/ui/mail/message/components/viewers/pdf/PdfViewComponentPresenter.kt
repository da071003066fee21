/*
 * Holds the name of the PDF being viewed and routes it to the attached PdfView. loadPdf prefers
 * the name it is given and falls back to the viewer file name in app state. printPdf reuses that
 * name and does nothing while it is null.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PdfViewComponentPresenter(
    private val appState: AppStateManager
) : BasePresenterImpl<PdfView>(), PdfViewPresenterContract {

    private var currentFile: String? = null

    override fun loadPdf(file: String?) {
        currentFile = file
        currentFile = currentFile ?: appState.getState()?.currentViewerFileName
        showCurrentFile()
    }

    override fun printPdf() {
        currentFile?.let {
            runWithView { view ->
                view.printFile(it)
            }
        }
    }

    private fun showCurrentFile() {
        currentFile?.let {
            runWithView { view ->
                view.showPdf(it)
            }
        }
    }
}
