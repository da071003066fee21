/*
 * Calls the screen makes on its presenter: load a PDF, then print it.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf

import dk.taltaren.arch.presentation.base.BaseView

interface PdfViewPresenterContract : BaseView<PdfView> {
    fun loadPdf(file: String?)

    fun printPdf()
}
